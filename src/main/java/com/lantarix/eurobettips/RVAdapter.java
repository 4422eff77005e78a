/*
 * Binds a list of ItemData matches to card rows in a RecyclerView. onCreateViewHolder inflates
 * item_layout into a SportViewHolder that caches its child views, and onBindViewHolder fills those
 * views for a position, resolving image names to drawables and passing tips through
 * MyUtil.GetLocaleTips. Row taps go from each holder to the single MyClickListener set on the
 * adapter, together with the row's adapter position.
 */
package com.lantarix.eurobettips;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;
import java.util.Locale;

public class RVAdapter extends RecyclerView.Adapter<RVAdapter.SportViewHolder> {

    List<ItemData> matches;
    Context context;
    private MyClickListener myClickListener;

    public interface MyClickListener {
        public void onItemClick(int position, View v);
    }

    public void setOnItemClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    /**
     * Keeps the caller's list by reference without copying it, so whatever the owning tab later
     * adds to that list is what getItemCount and binding read.
     */
    RVAdapter(Context context, List<ItemData> matches){
        this.matches = matches;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(SportViewHolder holder, int position) {
        holder.matchName.setText(matches.get(position).getMatch_name());
        holder.league.setText(matches.get(position).getLeague_name());
        // Looks up a drawable in this app's package whose resource name equals the item's text;
        // getIdentifier yields 0 when no resource has that name.
        int sportPhotoID = context.getResources().getIdentifier(matches.get(position).getSport_photo(), "drawable", context.getPackageName());
        holder.sportPhoto.setImageResource(sportPhotoID);
        int leagueFlagID = context.getResources().getIdentifier(matches.get(position).getLeague_flag(), "drawable", context.getPackageName());
        holder.leaguePhoto.setImageResource(leagueFlagID);
        holder.odds.setText(matches.get(position).getOdds());
        holder.tips.setText(MyUtil.GetLocaleTips(context, matches.get(position).getTips()));
        holder.matchTime.setText(matches.get(position).getMatch_time());
        // The same sport_photo text doubles as the visible sport label. Locale.ENGLISH keeps
        // uppercasing independent of the device language, so "tennis" becomes "TENNIS".
        holder.sportType.setText(matches.get(position).getSport_photo().toUpperCase(Locale.ENGLISH));
    }

    @Override
    public SportViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_layout, viewGroup, false);
        return new SportViewHolder(v);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public int getItemCount() {
        return matches.size();
    }

    public class SportViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        CardView cv;
        TextView matchName;
        TextView league;
        ImageView sportPhoto;
        ImageView leaguePhoto;
        TextView odds;
        TextView tips;
        TextView matchTime;
        TextView sportType;

        SportViewHolder(View itemView) {
            super(itemView);
            cv = itemView.findViewById(R.id.cv);
            matchName = itemView.findViewById(R.id.match_name);
            league = itemView.findViewById(R.id.league);
            sportPhoto = itemView.findViewById(R.id.sport_photo);
            leaguePhoto = itemView.findViewById(R.id.league_photo);
            odds = itemView.findViewById(R.id.odds);
            tips = itemView.findViewById(R.id.tips);
            matchTime = itemView.findViewById(R.id.match_time);
            sportType = itemView.findViewById(R.id.item_sport_type);

            // The whole row is the click target, and taps are routed to onClick below.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Requires setOnItemClickListener to have been called first. getAdapterPosition can
            // return RecyclerView.NO_POSITION while the row is being removed or laid out again.
            myClickListener.onItemClick(getAdapterPosition(), v);
        }
    }

}
