/*
 * Shows one card per CardObject, with the name as the title and the thumbnail loaded by Glide.
 * Each thumbnail carries its 1-based list position as a tag. A tap reads that tag back and first
 * checks connectivity through InternetStatus. When online, it turns the position into a fixed
 * category string, passes it as the "Master" extra and starts TopicsActivity. When offline, it
 * shows a centred toast and opens nothing. So the order of cardList must match the order of the
 * category names in the click handler.
 */
package com.priviro.myessaywriting;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

public class CardViewAdapter extends RecyclerView.Adapter<CardViewAdapter.MyViewHolder>{

    private Context mContext;
    private List<CardObject> cardList;

    /**
     * Looks up the title and thumbnail views once per inflated row, so rebinding a recycled row
     * does not search the view tree again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title, count;
        public ImageView thumbnail, overflow;

        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.cardtitle);
            thumbnail = view.findViewById(R.id.cardthumbnail);
        }
    }

    /**
     * The list is stored by reference, so the adapter shows whatever the caller's list holds when
     * rows are bound.
     */
    public CardViewAdapter(Context mContext, List<CardObject> cardList) {
        this.mContext = mContext;
        this.cardList = cardList;
    }



    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the layout params in the XML apply, while
        // RecyclerView attaches the view itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cardview, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // position runs from 0 to getItemCount()-1, so the get cannot go out of range while the
        // list is unchanged.
        final CardObject card = cardList.get(position);
        holder.title.setText(card.getName());

        // The tag is keyed by the view id and holds position+1, so the first card maps to case 1.
        // For example, the third card has position 2, tag 3, and opens "Argumentative". Each bind
        // overwrites the tag, so a recycled thumbnail reports the position it currently shows.
        holder.thumbnail.setTag(R.id.cardthumbnail, position+1);



        // loading card thumbnail using Glide library
        Glide.with(mContext).load(card.getThumbnail()).into(holder.thumbnail);



        // A new listener is set on every bind; it takes the position from the view's tag when
        // tapped, not from the bind call.
        holder.thumbnail.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                Intent i = new Intent(v.getContext(),TopicsActivity.class);

                // The cast unboxes the Integer stored at bind time.
                int itemPos= (int) v.getTag(R.id.cardthumbnail);

                // Now match the position with the titles given below
                InternetStatus is = new InternetStatus(v.getContext());
                // Connectivity is checked at tap time, so a card tapped offline opens nothing even
                // if the list was shown while online.
                if(is.getConnectivity()){
                    // Tags 1 to 16 each start TopicsActivity with their own category. Any other
                    // value matches no case, so nothing happens.
                    switch (itemPos){

                        case 1:
                            i.putExtra("Master", "Preference & Pleasures");
                            v.getContext().startActivity(i);
                            break;

                        case 2:
                            i.putExtra("Master", "Imaginative");
                            v.getContext().startActivity(i);
                            break;

                        case 3:
                            i.putExtra("Master", "Argumentative");
                            v.getContext().startActivity(i);
                            break;

                        case 4:
                            i.putExtra("Master", "On Proverbs");
                            v.getContext().startActivity(i);
                            break;

                        case 5:
                            i.putExtra("Master", "Value Education");
                            v.getContext().startActivity(i);
                            break;

                        case 6:
                            i.putExtra("Master", "General Topics");
                            v.getContext().startActivity(i);
                            break;

                        case 7:
                            i.putExtra("Master", "About Places");
                            v.getContext().startActivity(i);
                            break;

                        case 8:
                            i.putExtra("Master", "Rural Life");
                            v.getContext().startActivity(i);
                            break;

                        case 9:
                            i.putExtra("Master", "About People");
                            v.getContext().startActivity(i);
                            break;

                        case 10:
                            i.putExtra("Master", "My Favorites");
                            v.getContext().startActivity(i);
                            break;

                        case 11:
                            i.putExtra("Master", "School Experiences");
                            v.getContext().startActivity(i);
                            break;

                        case 12:
                            i.putExtra("Master", "Miscellaneous");
                            v.getContext().startActivity(i);
                            break;

                        case 13:
                            i.putExtra("Master", "Personal Accounts");
                            v.getContext().startActivity(i);
                            break;

                        case 14:
                            i.putExtra("Master", "Self Narrated");
                            v.getContext().startActivity(i);
                            break;

                        case 15:
                            i.putExtra("Master", "On Incidents");
                            v.getContext().startActivity(i);
                            break;

                        case 16:
                            i.putExtra("Master", "On Stories");
                            v.getContext().startActivity(i);
                            break;

                    }
                } else{

                    // Only the offline branch reaches this toast; it is centred on screen with no
                    // offset.
                    Toast toast = Toast.makeText( v.getContext(),"Please check your internet connection", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0,0);
                    toast.show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list size sets how many positions RecyclerView asks onBindViewHolder to fill.
        return cardList.size();
    }

}
