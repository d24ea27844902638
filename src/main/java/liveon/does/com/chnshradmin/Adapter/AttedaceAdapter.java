/*
 * Binds a list of attendance records into RecyclerView rows, one record per row, showing date, in
 * time, out time and status. onCreateViewHolder inflates the row layout and caches its four text
 * views in a holder. onBindViewHolder fills those views from the record at the given position, and
 * getItemCount gives the list size so the view knows how many rows to ask for.
 */
package liveon.does.com.chnshradmin.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import liveon.does.com.chnshradmin.R;
import liveon.does.com.chnshradmin.dao.AttedaceDAO;

public class AttedaceAdapter extends RecyclerView.Adapter<AttedaceAdapter.MyViewHolder> {


    /**
     * Finds the row's text views once, when the row is created, so rebinding a recycled row does
     * not search the view tree again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView dateTv,inTimeTv,outTimeTv,statusTv;

        public MyViewHolder(View itemView) {
            super(itemView);

            dateTv = itemView.findViewById(R.id.dateTv);
            inTimeTv = itemView.findViewById(R.id.inTimeTv);
            outTimeTv = itemView.findViewById(R.id.outTimeTv);
            statusTv = itemView.findViewById(R.id.statusTv);

        }
    }

    private Context context;
    private ArrayList<AttedaceDAO> attedaceDAOS;

    public AttedaceAdapter(Context context, ArrayList<AttedaceDAO> attedaceDAOS){
        this.context = context;
        this.attedaceDAOS = attedaceDAOS;
    }

    @Override
    public AttedaceAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.attendace_row, parent, false);

        AttedaceAdapter.MyViewHolder myViewHolder = new AttedaceAdapter.MyViewHolder(view);
        return myViewHolder;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder( AttedaceAdapter.MyViewHolder holder,  int position) {

        holder.dateTv.setText(attedaceDAOS.get(position).getDate());
        // An out time of "00:00:00" or an empty string shows as "-". For example, "00:00:00"
        // displays "-" while "18:05:00" displays as is.
        if (!attedaceDAOS.get(position).getOutTime().equals("00:00:00") && !attedaceDAOS.get(position).getOutTime().equals("")){
            holder.outTimeTv.setText(attedaceDAOS.get(position).getOutTime());
        }else {
            holder.outTimeTv.setText("-");
        }
        // The same placeholder rule applies to the in time.
        if (!attedaceDAOS.get(position).getInTime().equals("00:00:00") && !attedaceDAOS.get(position).getInTime().equals("")){
            holder.inTimeTv.setText(attedaceDAOS.get(position).getInTime());
        }else {
            holder.inTimeTv.setText("-");
        }

        holder.statusTv.setText(attedaceDAOS.get(position).getStatus());
        // Only the exact status "P" gets the first background color; any other status, including
        // "p" or an empty one, gets the second. The color is set in both branches, so a recycled
        // row never keeps the previous record's color.
        if (attedaceDAOS.get(position).getStatus().equals("P")){
            holder.statusTv.setBackgroundColor(Color.parseColor("#32cd32"));
        }else {
            holder.statusTv.setBackgroundColor(Color.parseColor("#E64A19"));
        }



    }

    @Override
    public int getItemCount() {
        return attedaceDAOS.size();
    }
}
