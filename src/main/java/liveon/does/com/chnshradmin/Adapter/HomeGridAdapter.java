/*
 * Fills a grid-style AdapterView with cells built from HomeGridDAO items, each showing an image
 * resource with an English and a Hindi name. When getView gets no recycled view, it inflates
 * home_grid_custom, stores the looked-up views in a ViewHolder and tags the cell with it. A
 * recycled cell reuses the holder from its tag. The cached views are then filled from the item at
 * that position.
 */
package liveon.does.com.chnshradmin.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import liveon.does.com.chnshradmin.R;
import liveon.does.com.chnshradmin.dao.HomeGridDAO;

public class HomeGridAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<HomeGridDAO> homeGridDAOS;
    private HomeGridDAO homeGridDAO;
    LayoutInflater inflater;

    public HomeGridAdapter(Context context, ArrayList<HomeGridDAO> homeGridDAOS) {
        this.context=context;
        this.homeGridDAOS=homeGridDAOS;
        inflater=LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        return homeGridDAOS.size();
    }

    @Override
    public Object getItem(int i) {
        return homeGridDAOS.get(i);
    }

    @Override
    public long getItemId(int i) {
        // indexOf returns the first equal item. With distinct items this is i; if items 1 and 3
        // are equal, position 3 gets id 1.
        return homeGridDAOS.indexOf(getItem(i));
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.home_grid_custom, null);
            viewHolder = new ViewHolder();
            viewHolder.imageView = view.findViewById(R.id.gridview_image);
            viewHolder.engNameTv = view.findViewById(R.id.gridview_text);
            viewHolder.hindiNameTv = view.findViewById(R.id.hindiNameTv);
            view.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) view.getTag();
        }

        // If any step throws, for example parseInt on a non-numeric image string, the exception is
        // swallowed. The fields not yet set keep what the recycled cell showed before.
        try {
            homeGridDAO = homeGridDAOS.get(i);
            // getImage holds a drawable resource id as decimal text, which is parsed to an int
            // before it is set.
            viewHolder.imageView.setImageResource(Integer.parseInt(homeGridDAOS.get(i).getImage()));
            viewHolder.engNameTv.setText(homeGridDAOS.get(i).getEngName());
            viewHolder.hindiNameTv.setText(homeGridDAOS.get(i).getHindiName());
        }
        catch (Exception e)
        {
        }
        return view;
    }

    private static class ViewHolder {

        private ImageView imageView;
        private TextView engNameTv, hindiNameTv;
    }
}
