/*
 * Shows one card per CardObjectNew, with its name as the title, in the categorycardview layout.
 * Tapping a title starts EssayActivity with that name in the "Topic" extra. updateList swaps in a
 * copy of a new list and redraws every row.
 */
package com.priviro.myessaywriting;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CardViewAdapterNew extends RecyclerView.Adapter<CardViewAdapterNew.MyViewHolder>{

    private Context mContext;
    private List<CardObjectNew> cardList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title;

        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.cardtitlenew);

        }
    }

    /**
     * Until updateList is called, the list given here is used by reference.
     */
    public CardViewAdapterNew(Context mContext, List<CardObjectNew> cardList) {
        this.mContext = mContext;
        this.cardList = cardList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the XML layout params apply; RecyclerView attaches the row
        // itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.categorycardview, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // card is final so the listener below can capture it. Because the listener is replaced on
        // each bind, a recycled row opens the card it currently shows.
        final CardObjectNew card = cardList.get(position);
        holder.title.setText(card.getName());

        // A tap opens the essay that this card's title names.
        holder.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(v.getContext(), EssayActivity.class);
                i.putExtra("Topic", card.getName());
                v.getContext().startActivity(i);
            }
        });
 }


    @Override
    public int getItemCount() {
        return cardList.size();
    }

    public void updateList(@NonNull List<CardObjectNew> conList) {
        // Copying into a fresh ArrayList means later changes to conList do not change the rows
        // shown.
        cardList = new ArrayList<>();
        cardList.addAll(conList);
        // Every row is rebound, since no finer change events are sent.
        notifyDataSetChanged();
    }

}
