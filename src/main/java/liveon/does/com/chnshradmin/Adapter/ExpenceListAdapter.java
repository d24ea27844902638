/*
 * Binds expense records into a RecyclerView, one row per record with head, amount, date,
 * description and a receipt image. Picasso loads the image asynchronously. The row's progress bar
 * is hidden once the load succeeds or fails, or at once when the record has no image. Tapping the
 * image opens a dialog that shows whatever drawable the row's image view holds at that moment.
 */
package liveon.does.com.chnshradmin.Adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import liveon.does.com.chnshradmin.R;
import liveon.does.com.chnshradmin.dao.ExpenceListDAO;

public class ExpenceListAdapter extends RecyclerView.Adapter<ExpenceListAdapter.MyViewHolder> {

    private Context context;
    private ArrayList<ExpenceListDAO> expenceListDAOs;

    public ExpenceListAdapter(Context context, ArrayList<ExpenceListDAO> expenceListDAOs) {
        this.context=context;
        this.expenceListDAOs=expenceListDAOs;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.expense_list_row, parent, false);
        MyViewHolder myViewHolder=new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        holder.headTv.setText(expenceListDAOs.get(position).getHead());
        holder.amountTv.setText(expenceListDAOs.get(position).getAmount());
        holder.dateTv.setText(expenceListDAOs.get(position).getDate());
        holder.desTv.setText(expenceListDAOs.get(position).getDescription());
        // As in the employee list, an empty string and the literal text "null" both mean there is
        // no image.
        if (!expenceListDAOs.get(position).getImage().equals("") && !expenceListDAOs.get(position).getImage().equals("null")) {
            // The stored value is only a file name and is appended to the files base URL, the system
            // property files.url (by default http://app.example/files/).
            Picasso.with(context).load(System.getProperty("files.url", "http://app.example/files/")+expenceListDAOs.get(position).getImage()).into(holder.expenseIv, new Callback() {
                // Both callbacks hide the spinner, so it does not stay visible after the load ends
                // either way.
                @Override
                public void onSuccess() {
                    holder.imgProgress.setVisibility(View.GONE);
                }

                @Override
                public void onError() {
                    holder.imgProgress.setVisibility(View.GONE);
                }
            });

        }
        else {
            // A download still pending for this row's earlier expense is cancelled, so it can't
            // replace the placeholder later.
            Picasso.with(context).cancelRequest(holder.expenseIv);
            holder.imgProgress.setVisibility(View.GONE);
            // Set after the cancel above, so a late download for a recycled row cannot overwrite
            // the no_image placeholder.
            holder.expenseIv.setImageResource(R.drawable.no_image);
        }

        holder.expenseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog starts no download of its own; it copies the current drawable. If the
                // Picasso load has not finished, the dialog shows whatever the view holds at that
                // point.
                AlertDialog.Builder imageDialog = new AlertDialog.Builder(context);
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View layout = inflater.inflate(R.layout.image_zoom,
                        v.findViewById(R.id.layout_root));

                ImageView image = layout.findViewById(R.id.fullimage);
                image.setImageDrawable(holder.expenseIv.getDrawable());

                imageDialog.setView(layout);
                // The only button just closes the dialog.
                imageDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                    }
                });

                imageDialog.create();
                imageDialog.show();


            }
        });
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the list the caller passed in, which the adapter holds by
        // reference.
        return expenceListDAOs.size();
    }

    /**
     * Holds the row's views, including the progress bar that the Picasso callbacks and the
     * no-image branch hide.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView headTv, amountTv, dateTv, desTv;
        ImageView expenseIv;
        public ProgressBar imgProgress;
        public MyViewHolder(View itemView) {
            super(itemView);
            headTv=itemView.findViewById(R.id.headTv);
            amountTv=itemView.findViewById(R.id.amountTv);
            dateTv=itemView.findViewById(R.id.dateTv);
            desTv=itemView.findViewById(R.id.desTv);
            expenseIv=itemView.findViewById(R.id.expenseIv);
            imgProgress= itemView.findViewById(R.id.imgProgress);
        }
    }
}
