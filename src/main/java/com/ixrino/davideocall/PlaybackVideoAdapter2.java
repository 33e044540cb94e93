/*
 * Drives a RecyclerView over Feed.FeedList2 entries. It alternates an ad-template layout on even
 * positions with a single-item layout on odd ones, and both kinds show an entry's image. On every
 * bind it requests a native ad for the row's TemplateView and stores the entry's getUrl value in
 * the holder. A row tap sends the adapter position and that stored URL to the listener the holder
 * got when it was created. The list must be non-null, since getItemCount and binding read it
 * directly.
 */
package com.ixrino.davideocall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.List;

public class PlaybackVideoAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
     private Context mContext;
    /**
     * Codes returned by getItemViewType and matched in the create and bind methods; they must
     * differ for the two layouts to alternate.
     */
    private int CONTENT_TYPE = 0;
    private int AD_TYPE = 1;
     private List<Feed.FeedList2> feedList;
     private OnVideoClickListener mOnVideoClickListener;
    public PlaybackVideoAdapter2(Context mContext, List<Feed.FeedList2> feedList, OnVideoClickListener listener) {
        this.mContext = mContext;
        this.feedList = feedList;
        this.mOnVideoClickListener = listener;




    }

    /**
     * Sets a new list and listener, then notifyDataSetChanged forces a full rebind. Existing
     * holders still call the listener passed to their constructor; only holders made after this
     * call get the new one.
     */
    public void setData(List<Feed.FeedList2> feedList, OnVideoClickListener listener) {
        this.feedList = feedList;
        this.mOnVideoClickListener = listener;
        notifyDataSetChanged();

    }
    @Override
    public int getItemViewType(int position) {
        // Even positions get the ad layout. For example, a four-entry list gives ad, item, ad,
        // item for positions 0 to 3.
        if (position % 2 == 0) {
            return AD_TYPE;
        } else {
            return CONTENT_TYPE;

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == AD_TYPE) {
            View ContentView = LayoutInflater.from(mContext).inflate(R.layout.admix_template, parent, false);
            return new AdViewHolder(ContentView, mOnVideoClickListener);
        } else {

            View ContentView = LayoutInflater.from(mContext).inflate(R.layout.ssingle_item, parent, false);
            return new VideoViewHolder(ContentView, mOnVideoClickListener);

        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {


        // Each branch casts to its own holder type, requests a native ad, stores the entry URL and
        // loads the image the same way.
        if (holder.getItemViewType() == AD_TYPE) {

            final AdViewHolder myholder = (AdViewHolder) holder;


           // A fresh loader and request run on every bind, so a recycled holder asks for a new ad
           // each time it is reused.
           AdLoader adLoader = new AdLoader.Builder(mContext,mContext.getString(R.string.ad_id_native))
                    .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                        @Override
                        public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                            NativeTemplateStyle styles = new
                                    NativeTemplateStyle.Builder().build();



                           myholder.Adtemplate.setStyles(styles);

                           myholder.Adtemplate.setNativeAd(unifiedNativeAd);

                        }
                    }).build();

            adLoader.loadAd(new AdRequest.Builder().build());


            // position indexes feedList directly because ad-layout rows are feed entries too; the
            // URL is read from getUrl rather than a video getter.
            myholder.videourl=feedList.get(position).getUrl();

            // Center-cropped, with the launcher icon shown both as placeholder and on load error.
            RequestOptions requestOptions = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.ic_launcher_round)
                    .error(R.mipmap.ic_launcher_round);

            Glide.with(mContext)
                    .load(feedList.get(position).getImage())

                    .apply(requestOptions)

                    .into(((PlaybackVideoAdapter2.AdViewHolder) holder).image);






        }
        else if (holder.getItemViewType() == CONTENT_TYPE){

            final PlaybackVideoAdapter2.VideoViewHolder myholder = (PlaybackVideoAdapter2.VideoViewHolder) holder;

            AdLoader adLoader = new AdLoader.Builder(mContext,mContext.getString(R.string.ad_id_native))
                    .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                        @Override
                        public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                            NativeTemplateStyle styles = new
                                    NativeTemplateStyle.Builder().build();
                           myholder.Adtemplate.setStyles(styles);
                           myholder.Adtemplate.setNativeAd(unifiedNativeAd);
                        }
                    }).build();

            adLoader.loadAd(new AdRequest.Builder().build());

            myholder.videourl=feedList.get(position).getUrl();

            RequestOptions requestOptions = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.ic_launcher_round)
                    .error(R.mipmap.ic_launcher_round);

            Glide.with(mContext)
                    .load(feedList.get(position).getImage())

                    .apply(requestOptions)

                    .into(((PlaybackVideoAdapter2.VideoViewHolder) holder).image);

        }

    }

    @Override
    public int getItemCount() {
        // Equals the feed size, since no rows are inserted for ads.
        return feedList.size();
    }

    /**
     * Holder for even positions: both views come from the ad layout, and the whole row is the
     * click target.
     */
    class AdViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        ImageView image;
        TemplateView Adtemplate;
        OnVideoClickListener onVideoClickListener;
        String videourl;

        public AdViewHolder(@NonNull View Adapterview, OnVideoClickListener listener) {

            super(Adapterview);
            Adtemplate = Adapterview.findViewById(R.id.mixingridTemplate);
            image = Adapterview.findViewById(R.id.imageview);

            this.onVideoClickListener = listener;
            Adapterview.setOnClickListener(this);

        }
        @Override
        public void onClick(View v) {

            // The position can be RecyclerView.NO_POSITION (-1) during a pending update; the URL
            // is the one set at the most recent bind.
            onVideoClickListener.onVideoClick(getAdapterPosition(),videourl);

        }
    }

    /**
     * Holder for odd positions, from the single-item layout, with the same fields and click path
     * as AdViewHolder.
     */
    class VideoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView image;
        TemplateView Adtemplate;
        OnVideoClickListener onVideoClickListener;
        String videourl;

        public VideoViewHolder(@NonNull View Adapterview,OnVideoClickListener listener) {

            super(Adapterview);
            image = Adapterview.findViewById(R.id.imageview);

            this.onVideoClickListener = listener;
            Adapterview.setOnClickListener(this);

            Adtemplate = Adapterview.findViewById(R.id.mixingridTemplate);
        }

        @Override
        public void onClick(View v) {

            onVideoClickListener.onVideoClick(getAdapterPosition(),videourl);

        }
    }

    interface OnVideoClickListener{

        void onVideoClick(int adapterPosition, String video_url);


    }
}
