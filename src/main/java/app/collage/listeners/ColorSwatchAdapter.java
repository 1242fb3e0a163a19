/*
 * Grid adapter for text colour swatches: each cell shows one value of swatchValues, and a tap goes
 * to SwatchItemClickListener together with the cell's image view.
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

public class ColorSwatchAdapter extends BaseAdapter {

    public Context context;
    public int[] swatchValues;
    public PhotoEditCallback listener;

    public ColorSwatchAdapter(Context context, int total, int[] swatchValues, PhotoEditCallback listener) {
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
        // A fresh view is inflated on every call and convertView is ignored, so no recycled cell
        // can keep an old id or colour.
        convertView = inflater.inflate(R.layout.loadxasdc1,parent,false);
        ImageView imageView = convertView.findViewById(R.id.stickphotoname);
        // The view id carries the swatch value itself, so each cell's colour travels with the view
        // handed to the click listener.
        imageView.setId(swatchValues[position]);
        // Position 0 shows the palette icon instead of a colour fill; with EditMode.colors, that
        // position holds the #123123 marker.
        if(position==0){
            imageView.setImageResource(R.drawable.txtx_gry_plt_lunchs);
        } else{
            imageView.setBackgroundColor(swatchValues[position]);
        }
        imageView.setOnClickListener(new SwatchItemClickListener(this,imageView));
        return convertView;
    }

}
