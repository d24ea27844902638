/*
 * Shows breakdown expense records in RecyclerView rows. onCreateViewHolder inflates the row layout
 * and caches its five text views. onBindViewHolder copies the head name, expense date, amount,
 * workstation and description from the record at the position. getItemCount gives the list size.
 * Values appear exactly as the record's getters return them, with no placeholder for empty ones.
 */
package liveon.does.com.chnshradmin.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import liveon.does.com.chnshradmin.R;
import liveon.does.com.chnshradmin.dao.BreakdownListDAO;

public class BreackDowListAdapter extends RecyclerView.Adapter<BreackDowListAdapter.MyViewHolder> {


    /**
     * Holds the row's five text views, found once when the row is created and reused on every
     * later bind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView partTv,dateTv,amountTv,workStationTv,descriptionTv;


        public MyViewHolder(View itemView) {
            super(itemView);

            partTv = itemView.findViewById(R.id.partTv);
            dateTv = itemView.findViewById(R.id.dateTv);
            amountTv = itemView.findViewById(R.id.amountTv);
            workStationTv = itemView.findViewById(R.id.workStationTv);
            descriptionTv = itemView.findViewById(R.id.descriptionTv);

        }
    }

    private Context context;
    private ArrayList<BreakdownListDAO> breakdownListDAOs;

    public BreackDowListAdapter(Context context, ArrayList<BreakdownListDAO> breakdownListDAOs){
        this.context = context;
        this.breakdownListDAOs = breakdownListDAOs;
    }

    @Override
    public BreackDowListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.breack_down_row, parent, false);

        BreackDowListAdapter.MyViewHolder myViewHolder = new BreackDowListAdapter.MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder( BreackDowListAdapter.MyViewHolder holder,  int position) {

        // The head name goes into the view named partTv. Every bind overwrites all five views, so
        // a recycled row shows nothing left over from its previous record.
        holder.partTv.setText(breakdownListDAOs.get(position).getHeadname());
        holder.dateTv.setText(breakdownListDAOs.get(position).getExpDate());
        holder.amountTv.setText(breakdownListDAOs.get(position).getAmount());
        holder.workStationTv.setText(breakdownListDAOs.get(position).getWorkstation());
        holder.descriptionTv.setText(breakdownListDAOs.get(position).getExpDes());

    }

    @Override
    public int getItemCount() {
        return breakdownListDAOs.size();
    }
}
