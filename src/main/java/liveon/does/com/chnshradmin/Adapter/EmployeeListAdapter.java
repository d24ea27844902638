/*
 * Shows employee attendance rows in a RecyclerView and lets the list be narrowed by a name search.
 * The adapter keeps two lists: employeeListDAOs, the full list passed in, and mFilteredList, the
 * list that is actually bound and counted. Both start as the same list object. getFilter builds a
 * Filter whose performFiltering picks matching rows from the full list and whose publishResults
 * swaps mFilteredList and redraws. Each bound row wires its call, SMS, WhatsApp, location and
 * initial-letter views to start a phone, messaging or map screen for that row's employee.
 */
package liveon.does.com.chnshradmin.Adapter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import liveon.does.com.chnshradmin.Activity.EmpLocationActivity;
import liveon.does.com.chnshradmin.Activity.LiveLocationActivity;
import liveon.does.com.chnshradmin.R;
import liveon.does.com.chnshradmin.dao.EmployeeListDAO;

public class EmployeeListAdapter extends RecyclerView.Adapter<EmployeeListAdapter.MyViewHolder> implements Filterable {

    private Context context;
    private ArrayList<EmployeeListDAO> employeeListDAOs;
    /**
     * Read by onBindViewHolder, every click listener and getItemCount, so positions always index
     * this list and never employeeListDAOs; it is replaced on each filter publish.
     */
    private ArrayList<EmployeeListDAO> mFilteredList;
    private EditText result;

    private int visibleThreshold = 5;

    public EmployeeListAdapter(Context context, ArrayList<EmployeeListDAO> employeeListDAOs, RecyclerView empListRv) {
        this.context=context;
        this.employeeListDAOs=employeeListDAOs;
        // Both fields refer to the same list object, not a copy, so until a filter runs, changes
        // the caller makes to its list show through both.
        mFilteredList = employeeListDAOs;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.employee_list_row, parent, false);
        MyViewHolder myViewHolder=new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.empNameTv.setText(mFilteredList.get(position).getEmpName());
        holder.empIdTv.setText(mFilteredList.get(position).getEmpId());
        // The round badge shows the first character of the name; an empty name makes charAt(0)
        // throw StringIndexOutOfBoundsException during binding.
        holder.latterTv.setText(String.valueOf(mFilteredList.get(position).getEmpName().charAt(0)));
        holder.atDateTv.setText(mFilteredList.get(position).getAttenDate());
        holder.inTimeTv.setText(mFilteredList.get(position).getInTime());
        holder.outTimeTv.setText(mFilteredList.get(position).getOutTime());
        holder.empNumTv.setText(mFilteredList.get(position).getMobileNum());
        holder.callIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A number counts as missing when it is empty or the literal text "null"; the SMS
                // and WhatsApp listeners use the same test and show the same toast.
                if(!mFilteredList.get(position).getMobileNum().equals("") && !mFilteredList.get(position).getMobileNum().equals("null")) {
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + mFilteredList.get(position).getMobileNum()));
                    // The call starts only if CALL_PHONE is already granted; otherwise the tap
                    // does nothing, with no toast and no permission request.
                    if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                        context.startActivity(intent);
                    }
                }else{
                    Toast.makeText(context, "Contact number not found", Toast.LENGTH_SHORT).show();
                }
            }
        });
        holder.smsIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!mFilteredList.get(position).getMobileNum().equals("") && !mFilteredList.get(position).getMobileNum().equals("null")) {
                    Uri sms_uri = Uri.parse("smsto:+91" + mFilteredList.get(position).getMobileNum());
                    // ACTION_SENDTO with an smsto: URI opens a messaging app to write to the
                    // number, so no permission check is made here.
                    Intent sms_intent = new Intent(Intent.ACTION_SENDTO, sms_uri);
                    context.startActivity(sms_intent);
                }else{
                    Toast.makeText(context, "Contact number not found", Toast.LENGTH_SHORT).show();
                }
            }
        });
        holder.latterTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The badge tap passes getEmployeeId, not the getEmpId value shown as text, under
                // the key emp_id.
                Intent intent=new Intent(context, EmpLocationActivity.class);
                intent.putExtra("emp_id", mFilteredList.get(position).getEmployeeId());
                context.startActivity(intent);
            }
        });
        holder.locationIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same emp_id extra as the badge tap, but it opens LiveLocationActivity instead of
                // EmpLocationActivity.
                Intent intent=new Intent(context, LiveLocationActivity.class);
                intent.putExtra("emp_id", mFilteredList.get(position).getEmployeeId());
                context.startActivity(intent);
            }
        });
        holder.whatsappIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!mFilteredList.get(position).getMobileNum().equals("") && !mFilteredList.get(position).getMobileNum().equals("null")) {
                    // Builds a WhatsApp web address from the number; ACTION_VIEW lets the system
                    // choose the app that opens it.
                    Uri uri = Uri.parse("https://wa.me/"+"91"+mFilteredList.get(position).getMobileNum());
                    Intent intent=new Intent(Intent.ACTION_VIEW, uri);
                    context.startActivity(intent);
                }
                else{
                    Toast.makeText(context, "Contact number not found", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counting the filtered list means that after a search the RecyclerView sees only the
        // matching rows.
        return mFilteredList.size();
    }

    @Override
    public Filter getFilter() {
        // A new Filter is returned on each call; Filter.filter(text) runs performFiltering off the
        // main thread and then publishResults on it.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                String charString = charSequence.toString();
                Log.e("charString", charString);
                ArrayList<EmployeeListDAO> results;
                if (charString.isEmpty()) {
                    // An empty query restores the full list object itself, so clearing the search
                    // shows every row again.
                    results = employeeListDAOs;
                }
                else {

                    ArrayList<EmployeeListDAO> filteredList = new ArrayList<>();
                    for (EmployeeListDAO employeeListDAO : employeeListDAOs) {
                        // Case-insensitive substring match on the name only; for example the query
                        // "ra" keeps "Rahul" and "Kiran", because "rahul" and "kiran" both contain
                        // "ra".
                        if (employeeListDAO.getEmpName().toLowerCase().contains(charString.toLowerCase())) {
                            Log.e("searchname", employeeListDAO.getEmpName());
                            filteredList.add(employeeListDAO);
                        }
                    }

                    results = filteredList;
                }

                // This runs on a worker thread, so mFilteredList is set only in publishResults.
                FilterResults filterResults = new FilterResults();
                filterResults.values = results;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The cast holds because both branches of performFiltering store an ArrayList of
                // EmployeeListDAO.
                mFilteredList = (ArrayList<EmployeeListDAO>) filterResults.values;
                // Every row is rebound, because the filter gives no per-item change information.
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Looks up each row view once, when the row is created, so binding only sets text and
     * listeners.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView empNameTv, empIdTv, atDateTv, inTimeTv, outTimeTv, latterTv, empNumTv;
        ImageView callIv, smsIv, locationIv, whatsappIv;
        public MyViewHolder(View itemView) {
            super(itemView);
            empNameTv=itemView.findViewById(R.id.empNameTv);
            empIdTv=itemView.findViewById(R.id.empIdTv);
            atDateTv=itemView.findViewById(R.id.atDateTv);
            inTimeTv=itemView.findViewById(R.id.inTimeTv);
            outTimeTv=itemView.findViewById(R.id.outTimeTv);
            latterTv=itemView.findViewById(R.id.latterTv);
            callIv=itemView.findViewById(R.id.callIv);
            smsIv=itemView.findViewById(R.id.smsIv);
            empNumTv=itemView.findViewById(R.id.empNumTv);
            locationIv=itemView.findViewById(R.id.locationIv);
            whatsappIv=itemView.findViewById(R.id.whatsappIv);
        }
    }
}
