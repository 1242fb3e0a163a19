/*
 * Grid adapter for text background swatches: each cell shows one value of swatchValues, takes that
 * value as its view id, and hands taps to AdapterItemClickListener along with its image view.
 */
package app.collage.listeners;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.belvodor.R;

public class ResourceSwatchAdapter extends BaseAdapter {

    public Context context;
    public int[] swatchValues;
    public PhotoEditCallback listener;

    public ResourceSwatchAdapter(Context context, int total, int[] swatchValues, PhotoEditCallback listener) {
        this.context = context;
        this.listener=listener;
        this.swatchValues=swatchValues;
    }


    @Override
    public int getCount() {
        return swatchValues.length;
    }

    @Override public Object getItem(int position) {
        return null;
    }

    @Override public long getItemId(int position) {
        return 0;
    }

    @SuppressLint("ViewHolder") @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        convertView = inflater.inflate(R.layout.loadxasdc1,parent,false);
        ImageView imageView = convertView.findViewById(R.id.stickphotoname);
        imageView.setId(swatchValues[position]);
        // The first two cells show icons instead of fills: the none icon at position 0 and the
        // palette icon at position 1. With EditMode.colors these are the #123123 and #f2f1f0
        // marker entries, so this adapter never paints their colour values.
        if(position==0){
            imageView.setImageResource(R.drawable.tilt_icon_none);

        } else if(position==1){
            imageView.setImageResource(R.drawable.txtx_gry_plt_lunchs);

        } else{
            // From position 2 on, the cell's background is the ARGB value itself; for example,
            // 0xFF000000 at index 3 of EditMode.colors paints black.
            imageView.setBackgroundColor(swatchValues[position]);
        }
        imageView.setOnClickListener(new AdapterItemClickListener(this, imageView));
        return convertView;
    }
}
