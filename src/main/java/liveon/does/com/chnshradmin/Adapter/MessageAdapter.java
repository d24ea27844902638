/*
 * Shows notification entries in a RecyclerView, each row giving the title, type, date and time of
 * a MessageDAO. onCreateViewHolder inflates rows from notification_view_item, and onBindViewHolder
 * fills them from the item at the bound position. The item count is the size of the list passed to
 * the constructor. That list is held by reference, so the caller changes rows by editing the list
 * and then notifying the adapter.
 */
package liveon.does.com.chnshradmin.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import liveon.does.com.chnshradmin.R;
import liveon.does.com.chnshradmin.dao.MessageDAO;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> {


    private List<MessageDAO> notificationList;
    MessageDAO current;
    Context context;

    public MessageAdapter(Context context, List<MessageDAO> notificationList) {


        this.notificationList = notificationList;
        this.context = context;
    }

    @Override
    public MessageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                             int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.notification_view_item, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder Vholder, int position) {
        // current is a field that each bind overwrites, so it only ever holds the most recently
        // bound item.
        current = notificationList.get(position);

        Vholder.title.setText(current.getTitle());
        Vholder.noti_type.setText(current.getNotification_type());
        Vholder.date.setText(current.getDate());
        Vholder.noti_time.setText(current.getTime());

    }


    @Override
    public int getItemCount() {

        return notificationList.size();
    }

    /**
     * Finds the four text views once per inflated row, so binding only sets their text.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public TextView noti_type;
        public TextView date;
        public TextView noti_time;
        public ImageView notification_pic;


        public ViewHolder(View v) {
            super(v);
            title = v.findViewById(R.id.noti_title);
            noti_type = v.findViewById(R.id.noti_type);
            date = v.findViewById(R.id.noti_date);
            noti_time = v.findViewById(R.id.noti_time);

        }


    }
}
