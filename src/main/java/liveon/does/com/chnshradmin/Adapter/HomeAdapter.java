package liveon.does.com.chnshradmin.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Arrays;

import liveon.does.com.chnshradmin.R;

/**
 * Builds a grid from three parallel arrays. The cell count comes from engName, so hindiName and
 * Imageid must be at least as long.
 */
public class HomeAdapter extends BaseAdapter
{
    private final Context mContext;
    private final String[] engName;
    private final String[] hindiName;
    private final int[] Imageid ;

    public HomeAdapter(Context c,String[] engName, String[] hindiName,int[] Imageid ) {
        mContext = c;
        this.Imageid = Imageid;
        this.engName = engName;
        this.hindiName = hindiName;
    }

    @Override
    public int getCount() {
        return engName.length;
    }

    @Override
    public Object getItem(int position) {
        return engName[position];
    }

    @Override
    public long getItemId(int position) {
        // The item id is simply the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View grid;
        // A new cell is inflated only when no convertView is passed in; image and text are set on
        // either, so a recycled cell shows this position.
        if (convertView == null) {
            System.out.println("ARRAY_IS "+ Arrays.deepToString(engName));
            System.out.println("ARRAY_IS "+Arrays.deepToString(hindiName));
            grid = inflater.inflate(R.layout.home_grid_custom, null);
        } else {
            grid = convertView;
        }
        TextView tvname = grid.findViewById(R.id.gridview_text);
        TextView hindiNameTv = grid.findViewById(R.id.hindiNameTv);
        ImageView imageView = grid.findViewById(R.id.gridview_image);
        imageView.setImageResource(Imageid[position]);
        tvname.setText(engName[position]);
        hindiNameTv.setText(hindiName[position]);
        System.out.println("NAAAAAAAAAAA "+tvname.getText().toString());
        return grid;
    }
}
