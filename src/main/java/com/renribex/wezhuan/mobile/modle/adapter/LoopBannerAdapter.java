/*
 * Supplies banner pages to the looping pager: one full-size ImageView per LoopViewPojo, loaded
 * from its bannerpicurl. The real count comes from the banner list, and getItem returns null
 * outside that range.
 */
package com.renribex.wezhuan.mobile.modle.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.renribex.wezhuan.mobile.bean.LoopViewPojo;
import com.renribex.wezhuan.mobile.utils.ImageLoader;
import com.renribex.wezhuan.mobile.widget.loopviewpage.LoopPagerAdapter;

import java.util.List;

/**
 * 轮播banner适配器
 */
public class LoopBannerAdapter extends LoopPagerAdapter {

    private Context context;
    private List<LoopViewPojo> banners;

    /**
     * Leaves context and banners null, so getRealCount reports 0.
     */
    public LoopBannerAdapter() {
        super();
    }

    public LoopBannerAdapter(Context context, List<LoopViewPojo> mImageList) {
        this.context = context;
        this.banners = mImageList;
    }

    @Override
    public int getRealCount() {
        // A null list counts as empty, so the pager shows no pages.
        if (banners == null) {
            return 0;
        } else {
            return banners.size();
        }
    }

    @Override
    public View getView(final int position) {
        // A new ImageView is built on every call; FIT_XY stretches the image to fill the page,
        // ignoring its aspect ratio.
        ImageView image = new ImageView(context);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        image.setLayoutParams(params);

        image.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageLoader.onDisplayImage(context, image, banners.get(position).bannerpicurl);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        return image;
    }

    @Override
    public View getDefaultView() {
        return null;
    }


    @Override
    public Object getItem(int position) {
        // Positions outside 0 to size minus 1 return null instead of throwing; for example,
        // position 3 with 3 banners gives null.
        if (position >= 0 && position < getRealCount()) {
            return banners.get(position);
        } else {
            return null;
        }
    }

    @Override
    public void bindView(View view, int position) {
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }
}
