/*
 * Feeds a RecyclerView with video entries and picks one of two row layouts by position. Even
 * positions inflate the ad-template layout and odd ones the single-item layout, yet every row
 * shows a feed entry's image and keeps its video URL. Each bind also starts a native ad request
 * whose callback fills that row's TemplateView. A tap on any row calls the listener given when the
 * holder was built, passing the adapter position and the URL stored at the latest bind. The list
 * given to the constructor or to setData is read directly and must be non-null.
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

public class PlaybackVideoAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

     private Context mContext;
     private List<Feed.FeedList> feedList;
     private OnVideoClickListener mOnVideoClickListener;
    /**
     * View type codes shared by getItemViewType, onCreateViewHolder and onBindViewHolder; the two
     * values must stay distinct or every row takes the ad layout.
     */
    private int CONTENT_TYPE = 0;
    private int AD_TYPE = 1;



    public PlaybackVideoAdapter(Context mContext, List<Feed.FeedList> feedList, OnVideoClickListener listener) {
        this.mContext = mContext;
        this.feedList = feedList;
        this.mOnVideoClickListener = listener;
    }

    /**
     * Replaces the list and listener, and notifyDataSetChanged rebinds every row. Holders that
     * already exist keep the listener they were built with, so only holders created after this
     * call report to the new one.
     */
    public void setData(List<Feed.FeedList> feedList, OnVideoClickListener listener) {
        this.feedList = feedList;
        this.mOnVideoClickListener = listener;
        notifyDataSetChanged();

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == AD_TYPE) {
            View ContentView = LayoutInflater.from(mContext).inflate(R.layout.admix_template, parent, false);
            return new PlaybackVideoAdapter.AdViewHolder(ContentView, mOnVideoClickListener);
        } else {

            View ContentView = LayoutInflater.from(mContext).inflate(R.layout.ssingle_item, parent, false);
            return new PlaybackVideoAdapter.VideoViewHolder(ContentView, mOnVideoClickListener);

        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {

        // Both branches do the same three steps on their own holder type: request a native ad for
        // the row, store the entry's video URL for taps, and load its image.
        if (holder.getItemViewType() == AD_TYPE) {

            final AdViewHolder myholder = (AdViewHolder) holder;


            // A new AdLoader and request are made on every bind, including rebinds of a recycled
            // holder; the callback writes into the holder captured here whenever the ad arrives.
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


            // Ad-layout rows do not take extra list slots: position indexes feedList directly, so
            // position 0 shows feedList.get(0) inside the ad layout.
            myholder.videourl=feedList.get(position).getVideo();

            // The launcher icon shows while the image loads and replaces it if loading fails; the
            // loaded image is center-cropped to the view.
            RequestOptions requestOptions = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.ic_launcher_round)
                    .error(R.mipmap.ic_launcher_round);

            Glide.with(mContext)
                    .load(feedList.get(position).getImage())

                    .apply(requestOptions)

                    .into(((AdViewHolder) holder).image);






        }else if (holder.getItemViewType() == CONTENT_TYPE){

            final VideoViewHolder myholder = (VideoViewHolder) holder;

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

            myholder.videourl=feedList.get(position).getVideo();

            RequestOptions requestOptions = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.ic_launcher_round)
                    .error(R.mipmap.ic_launcher_round);

            Glide.with(mContext)
                    .load(feedList.get(position).getImage())

                    .apply(requestOptions)

                    .into(((VideoViewHolder) holder).image);

        }

    }

    @Override
    public int getItemViewType(int position) {
        // Parity picks the layout. Positions 0, 2 and 4 get AD_TYPE and 1 and 3 get CONTENT_TYPE,
        // so a five-entry list gives three ad-layout rows and two item rows.
        if (position % 2 == 0) {
            return AD_TYPE;
        } else {
            return CONTENT_TYPE;
        }
    }

    @Override
    public int getItemCount() {
        // The count is the feed size exactly, because ad-layout rows also show feed entries.
        return feedList.size();
    }

    /**
     * Holder for even positions. It finds both the ad template and the image in the ad layout and
     * listens for taps on the whole row.
     */
    class AdViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        ImageView image;
        TemplateView Adtemplate;
        OnVideoClickListener onVideoClickListener;
        String videourl;

        public AdViewHolder(@NonNull View Adapterview,OnVideoClickListener listener) {

            super(Adapterview);
            Adtemplate = Adapterview.findViewById(R.id.mixingridTemplate);
            image = Adapterview.findViewById(R.id.imageview);

            this.onVideoClickListener = listener;
            Adapterview.setOnClickListener(this);

        }
        @Override
        public void onClick(View v) {

            // getAdapterPosition gives RecyclerView.NO_POSITION (-1) while an adapter update is
            // pending; videourl is whatever the latest bind stored.
            onVideoClickListener.onVideoClick(getAdapterPosition(),videourl);

        }
    }

  /**
   * Holder for odd positions, built from the single-item layout, with the same fields and tap
   * handling as AdViewHolder.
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
