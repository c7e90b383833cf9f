/*
 * Flattens a list of groups into one RecyclerView sequence: each group gives a header row and then
 * its item rows. Groups of type "1" show text-only rows, and any other type shows rows with a
 * title and an image. getItemCount, getItemViewType and onBindViewHolder each walk mDataSource in
 * the same order with a running position counter. They must agree, because onBindViewHolder casts
 * the holder to the class that the view type chose. A collapsed type "1" group with more than
 * MAX_ITEMS items ends in an expand row; tapping it flips the group's expand flag and recounts
 * everything.
 */
package com.prilavan.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.prilavan.prilavan.R;
import com.prilavan.model.MallTypeBean;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MallTypeSectionedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Negative view-type codes returned by getItemViewType and switched on in onCreateViewHolder
     * to pick the layout and holder class.
     */
    public static final int TYPE_SECTION_HEADER = -1;
    public static final int TYPE_SECTION_MORE = -2;
    public static final int TYPE_CONTENT = -3;
    /**
     * Row limit for a collapsed type "1" group; when a group has more items than this, MAX_ITEMS -
     * 1 items plus one expand row are shown, so the group still takes exactly MAX_ITEMS rows.
     */
    public static final int MAX_ITEMS = 9;

    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Read on every count, type and bind call, so a change to a group's expand flag shows only
     * after a notifyDataSetChanged.
     */
    private List<MallTypeBean.MallTypeItemBean> mDataSource;
    /**
     * Held per adapter instance. The last call to onItemRightClickListener on this adapter wins.
     */
    MallTypeAdapterCallBack mCallBack;

    public MallTypeSectionedAdapter(Context context, List<MallTypeBean.MallTypeItemBean> dataSource) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(mContext);
        this.mDataSource = dataSource;
        // Runs on every construction and sets up Fresco's pipeline with downsampling enabled.
        Fresco.initialize(mContext, ImagePipelineConfig.newBuilder(mContext).setDownsampleEnabled(true).build());

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        switch (viewType) {
            case TYPE_SECTION_HEADER:
                final ViewGroup headerView = (ViewGroup) mInflater.inflate(R.layout.fragment_fenlei_right_one, parent, false);
                return new HeaderViewHolder(headerView);
            case TYPE_SECTION_MORE:
                final ViewGroup contentView2 = (ViewGroup) mInflater.inflate(R.layout.fragment_fenlei_right_two, parent, false);
                return new MoreViewHolder(contentView2);
            case TYPE_CONTENT:
                final ViewGroup contentView = (ViewGroup) mInflater.inflate(R.layout.fragment_fenlei_right_grid, parent, false);
                return new ContentViewHolder(contentView);
            default:
                break;
        }

        // Any view type other than the three constants produces no holder.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Walks the groups exactly as getItemViewType does; currSize is the flattened position of
        // the next row, and only the row whose position matches is filled in.
        int currSize = 0;

        for (int i = 0; i < mDataSource.size(); i++) {
            final MallTypeBean.MallTypeItemBean singleMallType = mDataSource.get(i);
            final List<MallTypeBean.MallTypeItemBean.MallItemInfo> mallItemInfos = singleMallType.getList();
            // The first position of each group is its header, and its title is shown there.
            if (position == currSize) {
                ((HeaderViewHolder) holder).textView_Header.setText(singleMallType.getTitle());
            }
            currSize++;
            if (singleMallType.getType().equals("1")) {  //标题型

                if (singleMallType.isExpand()) { //如果为展开状态

                    for (int j = 0; j < mallItemInfos.size(); j++) {
                        if (position == currSize) {
                            ((MoreViewHolder) holder).textView_More.setText(mallItemInfos.get(j).getTitle());
                            ((MoreViewHolder) holder).rootView.setTag(mallItemInfos.get(j));
                        }
                        currSize++;
                    }


                } else { //如果是收起状态
                    // Example: 12 items gives min(12, 9) = 9, then the decrement gives 8 item
                    // rows, leaving the ninth row for the expand control.
                    int needAddCount = Math.min(mallItemInfos.size(), MAX_ITEMS);
                    if (mallItemInfos.size() > MAX_ITEMS) {
                        needAddCount--;
                    }
                    for (int j = 0; j < needAddCount; j++) {
                        if (position == currSize) {
                            ((MoreViewHolder) holder).textView_More.setText(mallItemInfos.get(j).getTitle());
                            ((MoreViewHolder) holder).rootView.setTag(mallItemInfos.get(j));
                        }
                        currSize++;
                    }

                    // The expand row takes the position right after the shown items, at position
                    // header + 9 for the 12-item example.
                    if (mallItemInfos.size() > MAX_ITEMS) {
                        if (position == currSize) {
                            ((MoreViewHolder) holder).setIsRecyclable(false);
                            ((MoreViewHolder) holder).textView_More.setText("展开∨");
                            ((MoreViewHolder) holder).textView_More.setTextColor(mContext.getResources().getColor(R.color.tabtext));
                            ((MoreViewHolder) holder).rootView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Once the group is expanded, the next count includes all of
                                    // its items and drops the expand row.
                                    singleMallType.Expanded(true); //展开
                                    MallTypeSectionedAdapter.this.notifyDataSetChanged();
                                }
                            });

                        }
                        currSize++;
                    }

                }

            } else { //内容型
                // Non-type-"1" groups are never collapsed: every item gets a content row.
                for (int j = 0; j < mallItemInfos.size(); j++) {
                    if (position == currSize) {
                        ((ContentViewHolder) holder).textView_Content.setText(mallItemInfos.get(j).getTitle());
                        //加载图片
                        if (mallItemInfos.get(j).getUrl() != null && !mallItemInfos.get(j).getUrl().equals("")) {
                            // The image bypasses Picasso's memory cache and is decoded as ARGB_8888.
                            // It is resized to 250dp square, so at density 2.0 that is 500x500 px.
                            Picasso.with(mContext).load(mallItemInfos.get(j).getUrl())
                                    .placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                                    .config(Bitmap.Config.ARGB_8888)
                                    .resize(dip2px(mContext, 250), dip2px(mContext, 250))
                                    .into(((ContentViewHolder) holder).imageView);
                        } else {
                            // Stops any load still pending for this reused ImageView, so an
                            // earlier row's image cannot land here after the image is cleared.
                            Picasso.with(mContext).cancelRequest(((ContentViewHolder) holder).imageView);
                            ((ContentViewHolder) holder).imageView.setImageDrawable(null);
                        }


                        ((ContentViewHolder) holder).rootView.setTag(mallItemInfos.get(j));

                    }
                    currSize++;
                }
            }

        }


    }

    /**
     * Converts dp to pixels, rounding to nearest for positive values: at density 1.5, 250dp gives
     * 250 * 1.5 + 0.5 = 375.5, truncated to 375.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    @Override
    public int getItemViewType(int position) {
        // Same walk as onBindViewHolder, but it returns as soon as the counter reaches the
        // requested position.
        int currSize = 0;

        for (int i = 0; i < mDataSource.size(); i++) {
            final MallTypeBean.MallTypeItemBean singleMallType = mDataSource.get(i);
            final List<MallTypeBean.MallTypeItemBean.MallItemInfo> mallItemInfos = singleMallType.getList();
            if (position == currSize) {
                return TYPE_SECTION_HEADER;
            }
            currSize++;
            if (singleMallType.getType().equals("1")) {  //标题型

                if (singleMallType.isExpand()) { //如果为展开状态

                    for (int j = 0; j < mallItemInfos.size(); j++) {
                        if (position == currSize) {
                            return TYPE_SECTION_MORE;
                        }
                        currSize++;
                    }


                } else { //如果是收起状态
                    // Does not subtract one the way onBindViewHolder does, because the expand row
                    // is also TYPE_SECTION_MORE: 12 collapsed items give 9 MORE positions, which
                    // are 8 items plus the expand row.
                    int needAddCount = Math.min(mallItemInfos.size(), MAX_ITEMS);
                    for (int j = 0; j < needAddCount; j++) {
                        if (position == currSize) {
                            return TYPE_SECTION_MORE;
                        }
                        currSize++;
                    }

                }

            } else { //内容型
                for (int j = 0; j < mallItemInfos.size(); j++) {
                    if (position == currSize) {
                        return TYPE_CONTENT;

                    }
                    currSize++;
                }
            }

        }
        // Reached only when position lies past every group's rows.
        return 0;
    }

    @Override
    public int getItemCount() {
        // Starts with one header per group. Example: a collapsed type "1" group of 12 and a
        // content group of 3 give 2 + 9 + 3 = 14.
        int currSize = mDataSource.size();
        for (MallTypeBean.MallTypeItemBean groupType : mDataSource) {
            if (groupType.getList().size() > MAX_ITEMS && !groupType.isExpand()) {
                currSize += MAX_ITEMS;
            } else {
                currSize += groupType.getList().size();
            }
        }
        return currSize;
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView textView_Header;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            textView_Header = (TextView) rootView.findViewById(R.id.item_fenlei1);
        }


    }

    /**
     * 更多点击
     */
    public class MoreViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView textView_More;

        public MoreViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            textView_More = (TextView) rootView.findViewById(R.id.item_fenlei_grid);
            // Reports the flattened position, which counts header rows, so the receiver must map
            // it back to a group and item itself.
            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    if (mCallBack != null) {
                        mCallBack.onMallItemClickListener(view, getPosition());
                    }

                }
            });


        }
    }

    public class ContentViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView textView_Content;
        public ImageView imageView;

        public ContentViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            textView_Content = (TextView) rootView.findViewById(R.id.text_fenlei_itemname);
            imageView = (ImageView) rootView.findViewById(R.id.image_fenlei_item);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mCallBack != null) {
                        mCallBack.onMallItemClickListener(view, getPosition());
                    }

                }
            });

        }
    }

    /**
     * Implemented by the screen to receive taps on item and content rows.
     */
    public interface MallTypeAdapterCallBack {
        void onMallItemClickListener(View v, int position);
    }

    /**
     * Stores the callback in this adapter and returns this, so calls can be chained.
     */
    public MallTypeSectionedAdapter onItemRightClickListener(final MallTypeAdapterCallBack callback) {
        this.mCallBack = callback;
        return this;
    }


}
