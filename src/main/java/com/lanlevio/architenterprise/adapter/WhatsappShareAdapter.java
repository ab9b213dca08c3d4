/*
 * Lists share-target apps, one list_whatsapp row for each WhatsappShareModel. Each row shows the
 * app's installed icon, fetched from the PackageManager by package name, and a label derived from
 * that package name. Row clicks pass the position to the OnItemClickListener when one is set. The
 * ProductDetailsActivity supplies the context for inflating rows and looking up packages.
 */
package com.lanlevio.architenterprise.adapter;

import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlevio.architenterprise.R;
import com.lanlevio.architenterprise.activity.ProductDetailsActivity;
import com.lanlevio.architenterprise.model.WhatsappShareModel;

import java.util.ArrayList;

public class WhatsappShareAdapter extends RecyclerView.Adapter<WhatsappShareAdapter.WhatsappViewHolder> {

    ProductDetailsActivity activity;
    ArrayList<WhatsappShareModel> shareModels;

    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public WhatsappShareAdapter(ProductDetailsActivity activity, ArrayList<WhatsappShareModel> shareModels) {
        this.activity = activity;
        this.shareModels = shareModels;
    }

    @Override
    public int getItemCount() {
        return shareModels.size();
    }

    @Override
    public void onBindViewHolder(WhatsappViewHolder holder, final int position) {
        WhatsappShareModel model = shareModels.get(position);
        try {
            // getApplicationIcon throws NameNotFoundException for a package that is not installed.
            // The exception is printed and the image keeps whatever this recycled view showed
            // before.
            Drawable applicationIcon = activity.getApplicationContext().getPackageManager().getApplicationIcon(model.getPackagename());
            holder.image.setImageDrawable(applicationIcon);
        } catch (final PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // "com.whatsapp.w4b" gets a fixed label. Other package names have every "com." removed, so
        // "com.whatsapp" is shown as "whatsapp".
        if (model.getPackagename().equalsIgnoreCase("com.whatsapp.w4b")) {
            holder.title.setText("Business Whatsapp");

        } else {
            holder.title.setText(model.getPackagename().replace("com.", ""));
        }


        holder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks made before setListener is called are ignored.
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });


    }

    @Override
    public WhatsappViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(activity).inflate(R.layout.list_whatsapp, viewGroup, false);
        return new WhatsappViewHolder(view);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public class WhatsappViewHolder extends RecyclerView.ViewHolder {

        ImageView image;
        TextView title;
        LinearLayout mainLayout;

        /**
         * The three views are looked up by id directly. Any id missing from list_whatsapp leaves
         * its field null.
         */
        public WhatsappViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.img);
            title = view.findViewById(R.id.txt_title);
            mainLayout = view.findViewById(R.id.linear_main);
        }
    }
}
