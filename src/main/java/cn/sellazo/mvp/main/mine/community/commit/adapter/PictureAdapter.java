/*
 * Grid adapter for picked photos and videos: it shows each LocalMedia in the list, followed by one
 * extra "add" cell while fewer than maxCount items exist. Counting, choice of view type and
 * binding all compare mediaList.size() with maxCount, so the add cell appears or disappears as the
 * list shrinks or grows. Tapping the add cell calls the PictureAddListener. The delete badge
 * removes an item from the shared list and sends the matching notifications itself, and an
 * optional item listener receives taps on media cells.
 */
package cn.sellazo.mvp.main.mine.community.commit.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sellazo.R;
import cn.sellazo.framework.utils.LogUtils;
import cn.sellazo.framework.utils.StringUtils;
import cn.sellazo.framework.utils.date.DateUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.yalantis.ucrop.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PictureAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    public static final int TYPE_ADD = 1;
    public static final int TYPE_ITEM = 2;
    private PictureAddListener addClickListener;
    /**
     * Held by reference: setMediaList stores the caller's list, so deletions made here act on that
     * same list object.
     */
    private List<LocalMedia> mediaList = new ArrayList<>();
    /**
     * Upper bound on media cells; once the list reaches it, the add cell is left out.
     */
    private int maxCount = 9;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindMediaViewHolder((MediaViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types use the same layout, and viewType is ignored here; only binding differs
        // between them.
        return createMediaViewHolder(parent, viewType);
    }

    public PictureAdapter(Context context, PictureAddListener addListener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.addClickListener = addListener;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setMediaList(List<LocalMedia> mediaList) {
        // No notify call is made here, so the owner has to refresh the adapter after handing in a
        // new list.
        this.mediaList = mediaList;
    }

    @Override
    public int getItemCount() {
        // With 3 items and maxCount 9 this gives 4 cells, the last being the add cell; with 9
        // items it gives 9 cells and no add cell.
        return mediaList.size() < maxCount ? mediaList.size() + 1 : mediaList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isAddPosition(position) ? TYPE_ADD : TYPE_ITEM;
    }

    public MediaViewHolder createMediaViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.gv_filter_image, parent, false);
        final MediaViewHolder viewHolder = new MediaViewHolder(view);
        return viewHolder;
    }

    // The "add" cell sits right after the last media item
    private boolean isAddPosition(int position) {
        return position == (mediaList.size() == 0 ? 0 : mediaList.size());
    }

    public void bindMediaViewHolder(final MediaViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            holder.imageView.setImageResource(R.mipmap.addimg_1x);
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addClickListener.onAddClick();
                }
            });
            holder.deleteView.setVisibility(View.INVISIBLE);
        } else {
            holder.deleteView.setVisibility(View.VISIBLE);
            holder.deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured at bind time, so it
                    // stays correct after earlier rows have been removed.
                    int pos = holder.getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        mediaList.remove(pos);
                        notifyItemRemoved(pos);
                        // A full grid had no add cell; it comes back after the last item.
                        if (mediaList.size() == maxCount - 1) {
                            notifyItemInserted(mediaList.size());
                        }
                        // Rebinds the rows from pos onward, since each of them moved up one place.
                        notifyItemRangeChanged(pos, mediaList.size());
                    }
                }
            });

            LocalMedia media = mediaList.get(position);
            String path;
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
            } else {
                // 原图
                path = media.getPath();
            }
            // Logs the compressed file size in whole kilobytes using integer division, e.g.
            // 1536000 bytes is logged as 1500k.
            if (media.isCompressed()) {
                LogUtils.log("compress image result:"+new File(media.getCompressPath()).length()/1024+"k");
            }
            int type = media.getType();
            holder.durationView.setVisibility(View.GONE);
            // Type 1 loads as a bitmap with a placeholder colour and the disk cache on; any other
            // type takes the branch that puts a video icon and the formatted duration on
            // durationView.
            if(type==1){
                Glide.with(holder.itemView.getContext())
                        .load(path)
                        .asBitmap()
                        .placeholder(R.color.color_f6)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.imageView);
            }else {
                long duration = media.getDuration();
                LogUtils.log(path+"======"+duration);
                Drawable drawable= ContextCompat.getDrawable(context, R.drawable.video_icon);
                StringUtils.setTextViewDrawable(holder.durationView,drawable, android.widget.LinearLayout.HORIZONTAL);
                holder.durationView.setText(DateUtil.formatDuration(duration));

                Glide.with(context)
                        .load(path)
                        .into(holder.imageView);
            }
            // The tap handler is attached only if a listener was set before this bind; a listener
            // set later reaches only rows bound after that.
            if (itemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = holder.getAdapterPosition();
                        itemClickListener.onItemClick(pos, v);
                    }
                });
            }
        }
    }

    public void setItemClickListener(PictureItemClickListener l) {
        this.itemClickListener = l;
    }

    /**
     * Optional; while it is null, media cells get no tap handler.
     */
    protected PictureItemClickListener itemClickListener;

    public static interface PictureItemClickListener {
        public void onItemClick(int position, View v);
    }

    /**
     * Caches the image, delete badge and duration views of the gv_filter_image layout, looked up
     * once by id.
     */
    public class MediaViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        LinearLayout deleteView;
        TextView durationView;

        public MediaViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.fiv);
            deleteView = (LinearLayout) view.findViewById(R.id.ll_del);
            durationView = (TextView) view.findViewById(R.id.tv_duration);
        }

    }

    public interface PictureAddListener {
        void onAddClick();
    }
}
