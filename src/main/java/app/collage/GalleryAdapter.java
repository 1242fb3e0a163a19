/*
 * Shows a list of image file paths in a RecyclerView. Each bound row loads the file with Glide,
 * titles it by position, shows its file name, and gives its share and delete buttons listeners
 * that hold that path. Deleting runs through a confirmation dialog into deleteFile, which removes
 * the file and its MediaStore row and restarts Mygallery_Activity. Tapping a row goes through
 * listener to the activity's full-screen view.
 */
package app.collage;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import com.belvodor.Mygallery_Activity;
import com.belvodor.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.GalleryViewHolder> {

    /**
     * Row taps do nothing while this is null. When it is set, it must be a GalleryItemListener,
     * because the holder casts it.
     */
    public OnItemClickListener listener;
    public Context context;
    /**
     * The constructor replaces this empty list with the caller's own list reference. Changes made
     * through that reference show here after a notify call.
     */
    public List<String> items = new ArrayList<>();
    /**
     * Starts at 1 and grows on every bind, so it counts binds. Titles are numbered from the row
     * index instead.
     */
    public int position = 1;

    public GalleryAdapter(Activity a, ArrayList<String> p) {
        this.context = a;
        this.items = p;
    }

    @Override
    public GalleryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_album, parent, false);

        return new GalleryViewHolder(view);
    }

    /**
     * Removes the file and then its MediaStore row, so gallery queries stop listing it. It is
     * reached from the delete dialog's confirm button.
     */
    public void deleteFile(String path) {
        File delFile = new File(path);
        // The success branch, including the restart and the index cleanup, runs only when
        // File.delete returns true; otherwise only a failure toast appears.
        if (delFile.delete()) {

            delFile.delete();
            // Starting Mygallery_Activity again rebuilds the gallery screen without the deleted
            // file.
            Intent intent = new Intent(context, Mygallery_Activity.class);
            context.startActivity(intent);
            Toast.makeText(context, "File deleted succesfully", Toast.LENGTH_SHORT).show();

            //refreshing the media store
            ContentResolver resolver = context.getContentResolver();

            String canonicalPath;
            // getCanonicalPath resolves symbolic links. If it throws IOException, the absolute
            // path is used as the lookup key instead.
            try {
                canonicalPath = delFile.getCanonicalPath();
            } catch (IOException e) {
                canonicalPath = delFile.getAbsolutePath();
            }
            final Uri uri = MediaStore.Files.getContentUri("external");
            // Removes every Files row whose DATA column equals the canonical path. result is the
            // number of rows removed.
            final int result = resolver.delete(uri,
                    MediaStore.Files.FileColumns.DATA + "=?", new String[]{canonicalPath});

            // If nothing matched and the absolute path differs, for example a linked /sdcard path
            // against its resolved storage path, the delete is retried with the absolute form.
            if (result == 0) {
                final String absolutePath = delFile.getAbsolutePath();
                if (!absolutePath.equals(canonicalPath)) {
                    resolver.delete(uri,
                            MediaStore.Files.FileColumns.DATA + "=?", new String[]{absolutePath});
                }
            }
        } else {

            Toast.makeText(context, "File not deleted..", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBindViewHolder(GalleryViewHolder viewHolder, int i) {
        // Each bind makes new share and delete listeners, so a recycled holder always acts on the
        // path of the row now shown.
        String path = items.get(i);
        Glide.with(context).load(Uri.parse("file:///" + path)).into(viewHolder.image);
        // Titles count from 1, so row 0 shows "Selfie1".
        viewHolder.titleView.setText("Selfie" + (i + 1));
        // Keeps the text after the last slash, so "/a/b/pic.jpg" shows "pic.jpg". A path with no
        // slash gives lastIndexOf -1 and is shown whole.
        String str1 = path.substring(path.lastIndexOf("/") + 1);
        viewHolder.nameView.setText(str1);
        viewHolder.deleteButton.setOnClickListener(new DeleteClickListener2(this, path));
        viewHolder.shareButton.setOnClickListener(new ShareItemListener(this, path));
        position++;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * The interface for this adapter's onClick listener
     */
    public static interface OnItemClickListener {
    }

    /**
     * Looks up the row's views once, and makes the whole row clickable so taps can open the
     * full-screen view.
     */
    public class GalleryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView image;
        public TextView titleView;
        public TextView nameView;
        public ImageView shareButton;
        public ImageView deleteButton;

        public GalleryViewHolder(View view) {
            super(view);

            image = (ImageView) view.findViewById(R.id.imageview);
            titleView = (TextView) view.findViewById(R.id.text);
            nameView = (TextView) view.findViewById(R.id.photo_name);
            shareButton = (ImageView) view.findViewById(R.id.share);
            deleteButton = (ImageView) view.findViewById(R.id.delete);
            view.setTag(view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // getAdapterPosition gives the row's current index in items, which can differ from
                // its index at bind time after inserts or removals.
                int position = getAdapterPosition();
                ((GalleryItemListener) listener).activity.showFullScreen(position);
            }
        }
    }
}
