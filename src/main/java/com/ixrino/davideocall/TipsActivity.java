/*
 * Shows twelve dating tips rendered from inline HTML, each beside its own native ad slot, plus a
 * banner, and leads on to room selection. onCreate creates the interstitial and hands it to
 * fullScreenAd for setup and its first load, wires the start button, starts twelve independent
 * native ad requests, fills the tip texts and loads the banner. The one interstitial is shared by
 * the start button and the back key, each of which shows it only if it has loaded, and closing it
 * triggers a new request. Leaving by the start button finishes this screen, while back also opens
 * FirstActivity.
 */
package com.ixrino.davideocall;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import org.xml.sax.XMLReader;

public class TipsActivity extends AppCompatActivity {
    /**
     * Created in onCreate before fullScreenAd is called; fullScreenAd only configures and loads
     * it, so it depends on that order.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tips);
        Button start = findViewById(R.id.buttonStart);
        // Must come before fullScreenAd, which calls setAdUnitId on this object and would throw on
        // a null field if run first.
        mInterstitialAd = new InterstitialAd(this);

        fullScreenAd();

        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The room selection screen is started before the interstitial is shown, so the ad
                // appears over the new screen; with no ad loaded yet the user goes straight
                // through.
                Intent intent = new Intent(TipsActivity.this, RoomSelectionActivity.class);
                startActivity(intent);
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
                // Finishing removes this screen from the back stack, so backing out of the room
                // selection does not come back here.
                finish();
            }
        });
        // The twelve native requests are only started here; each ad is placed into its slot later,
        // when its own callback fires.
        loadNativeAds();
        TextView tipsText = findViewById(R.id.tipsText1);
        // Html parses the tip with no image getter and a UlTagHandler, which receives the list
        // tags that Html leaves to it; the styled result is set on the first tip view.
        tipsText.setText(Html.fromHtml("<ul><li><strong>1.Don’t leave anything blank.</strong><br><p>A big mistake a lot of people make while putting their profile together, is not taking advantage of all the tools they have to show who they are. If the dating site you’re on let’s you create a username, do it.</p> </li></ul>", null, new UlTagHandler()));

        // The remaining tips, tipsText2 through tipsText12, follow the same pattern, each with its
        // own layout view and a new handler instance, which is harmless because the handler keeps
        // no state between calls.
        TextView tipsText2 = findViewById(R.id.tipsText2);
        tipsText2.setText(Html.fromHtml("<ul><li><strong>2.Be honest. People LOVE it.</strong><br><p>When asked what they’re looking for in another person, the number one thing people across the board are looking for is someone who’s honest. In fact,\u00a0honest\u00a0is the word that people on site mention the most when describing their perfect match.Be open and honest about who are and what you want. It’s natural to want to be friendly and accepted, but it’s more important to be who you are and not mold yourself into the person that you think your love interest wants.</p></li></ul>", null, new UlTagHandler()));

        TextView tipsText3 = findViewById(R.id.tipsText3);
        tipsText3.setText(Html.fromHtml("<ul><li><strong>3.Don’t hide your face in your profile photo.</strong><p>When it comes to choosing your profile photo, people want to see you and get a sense of who you are. Your photos are a part of that, and anything that makes it harder to see your face or tell who you are can be confusing. If you hide behind sunglasses and a hat, use a group photo so people can’t tell which person you are, or use a blurry photo that makes it hard to see you, people may just pass you by.</p></li></ul>", null, new UlTagHandler()));

        TextView tipsText4 = findViewById(R.id.tipsText4);
        tipsText4.setText(Html.fromHtml("<ul><li><strong>4.Make it easy for people to talk to you.</strong><p>One of the main functions of an online dating profile, is helping people come up with ways to start a conversation with you. Often after you’ve matched with someone, they’ll check out your profile to try and come up with something to say. If you have very little information, or don’t have anything someone could form a question about, they might just be at a loss for words. So here’s a good cheat—give them a question to ask. Do you love books? Add “Ask me what I’m reading” to the end of your profile. Do you love good BBQ? Add something like “Bet you can’t guess my favorite BBQ in town.”</p></li></ul>", null, new UlTagHandler()));

        TextView tipsText5 = findViewById(R.id.tipsText5);
        tipsText5.setText(Html.fromHtml("<ul><li><strong>5. DO Turn up on time.</strong><p>Imagine that for every minute you are delayed your date will be thinking about how the possibility of them being stood up.  You’ll have left them in the restaurant or bar looking at their watch feeling self-conscious about everyone watching them sitting there alone.”</p></li></ul>", null, new UlTagHandler()));

        TextView tipsText6 = findViewById(R.id.tipsText6);
        tipsText6.setText(Html.fromHtml("<ul><li><strong>6. Don’t talk about how great you are.</strong><p>How off-putting! Your date does not, I repeat NOT want to hear all about you.  They want to be listened to, respected and engaged with.  There will be plenty of time for them get to know you, just wait your turn and reveal more about you when the time calls for it.”</p></li></ul>", null, new UlTagHandler()));

        TextView tipsText7 = findViewById(R.id.tipsText7);
        tipsText7.setText(Html.fromHtml("<ul><li><strong>7.DO be interested.</strong><p>If you’re meeting for the first time it’s likely you’ll find out a lot about your date that you never knew.  Some of it may be of interest to you, some not, but act like you are interested.  Think of the effort they have made to tell you things that are important to them and show some interest in what they are saying.  Which leads me to my next point.”</p></li></ul>", null, new UlTagHandler()));

        TextView tipsText8 = findViewById(R.id.tipsText8);
        tipsText8.setText(Html.fromHtml("<ul><li><strong>8.Don’t keep checking your phone.</strong><p>This shows total lack of interest and disrespect to the conversation. If you check your phone you are clearly saying that your phone is more important than the person sitting opposite you.  Prepare to get the bus home.”</p></li></ul>", null, new UlTagHandler()));

        TextView tipsText9 = findViewById(R.id.tipsText9);
        tipsText9.setText(Html.fromHtml("<ul><li><strong>9.DO Listen more.</strong><p>We all like the sound of our own voice but when you are getting to know someone and the relationship is in it’s raw phase then quieten and take in what has been said.  Speak less and show your interest by listening more..”</p></li></ul>", null, new UlTagHandler()));

        TextView tipsText10 = findViewById(R.id.tipsText10);
        tipsText10.setText(Html.fromHtml("<ul><li><strong>10.Don’t be under-dressed.</strong><p>Being overdressed is far better than turning up looking a scruff.  Your date will appreciate the effort you made and if they haven’t made as much of an effort then they will aim to the next time you meet up.”</p></li></ul>", null, new UlTagHandler()));

        TextView tipsText11 = findViewById(R.id.tipsText11);
        tipsText11.setText(Html.fromHtml("<ul><li><strong>11.DO ask more questions.</strong><p>DO ask more questions.That’s right by now you are so interested in what they are saying that you want to know more. Listen, take in the information and ask questions to prove that what you have heard is computing.”</p></li></ul>", null, new UlTagHandler()));

        TextView tipsText12 = findViewById(R.id.tipsText12);
        tipsText12.setText(Html.fromHtml("<ul><li><strong>12.Don’t try and be perfect.</strong><p>No one is perfect and no one is looking for Mr or Mrs perfect. No relationship is built on perfection so no need to worry if your date doesn’t seem too impressed with your little quirks or silly habits. Your imperfection is what makes you perfect..”</p></li></ul>", null, new UlTagHandler()));

        // The banner declared in the layout gets one plain request here; unlike the banner in
        // ThirdActivity, no network check comes first.
        AdView ad=findViewById(R.id.adView1);

        AdRequest adRequest = new AdRequest.Builder()
                .build();
        ad.loadAd(adRequest);


    }

    /**
     * Html hands tags it does not handle itself to this callback, once for the opening tag and
     * once for the closing one. A closing ul appends a line break and an opening li appends a line
     * break and a tab, so <ul><li>Tip</li></ul> becomes a newline, a tab, Tip and a final newline
     * when both tags reach here. Every other tag is ignored and adds nothing to the output.
     */
    public static class UlTagHandler implements Html.TagHandler {
        @Override
        public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
            if (tag.equals("ul") && !opening) output.append("\n");
            if (tag.equals("li") && opening) output.append("\n\t");
        }
    }

    /**
     * Configures the interstitial created in onCreate: sets its ad unit id, asks for the first ad,
     * then attaches the listener that reloads it after each close.
     */
    public void fullScreenAd() {
        mInterstitialAd.setAdUnitId(getString(R.string.ad_id_interstitial));

        requestForFullScreenAd();

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // An interstitial is single-use, so closing one requests the next, keeping an ad
                // ready for a later start-button press or back key.
                requestForFullScreenAd();
            }

            // This and the remaining callbacks only fall back to the default AdListener behaviour;
            // a failed load is not retried, so isLoaded stays false and both exits proceed without
            // an ad.
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }
        });

    }

    /**
     * Sends a new default request into the shared interstitial; called once from fullScreenAd and
     * again after every close.
     */
    public void requestForFullScreenAd(){
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }
    /**
     * Back shows a loaded interstitial first, then lets the default handling finish this screen,
     * then starts FirstActivity, so leaving by back opens FirstActivity instead of only returning
     * to the screen below.
     */
    @Override
    public void onBackPressed() {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
        super.onBackPressed();
        startActivity(new Intent(this,FirstActivity.class));
    }

    /**
     * Starts twelve native ad requests, one per slot goggle_native_template1 through
     * goggle_native_template12, each with its own loader and listener. The local adLoader is
     * reassigned only after its loadAd call, so each request is already sent before the next
     * loader is built. Ads arrive independently and in any order; each listener looks up its own
     * slot by id when its ad arrives, so a slow or failed request affects only that slot.
     */
    public  void loadNativeAds() {

        AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.ad_id_native))
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // Show the ad.

                            final TemplateView updateView=findViewById(R.id.goggle_native_template1);
                            // The slot is looked up at callback time rather than captured earlier,
                            // and no NativeTemplateStyle is applied, unlike the single slot in
                            // ThirdActivity.
                            updateView.setNativeAd(unifiedNativeAd);



                    }
                }).withAdListener(new AdListener() {
                    // An empty failure handler means a failed request leaves this slot without an
                    // ad, and it is not retried.
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        .build())
                .build();

        // One request for slot 1; the default native options and empty failure handler repeat
        // unchanged for the other eleven slots.
        adLoader.loadAd(new AdRequest.Builder().build());


        // Reassigning the variable leaves the earlier request as it was; from here on only the
        // slot id in each listener changes.
        adLoader = new AdLoader.Builder(this, getString(R.string.ad_id_native))
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // Show the ad.

                        final TemplateView updateView=findViewById(R.id.goggle_native_template2);
                        updateView.setNativeAd(unifiedNativeAd);



                    }
                }).withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        .build())
                .build();

        // Each slot gets exactly one request per onCreate with no refresh, so recreating the
        // activity starts twelve new requests.
        adLoader.loadAd(new AdRequest.Builder().build());


        adLoader = new AdLoader.Builder(this, getString(R.string.ad_id_native))
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // Show the ad.

                        final TemplateView updateView=findViewById(R.id.goggle_native_template3);
                        // Each slot id has to exist in activity_tips; findViewById returns null
                        // for an id the layout lacks, and setNativeAd would then throw inside this
                        // callback.
                        updateView.setNativeAd(unifiedNativeAd);



                    }
                }).withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        .build())
                .build();

        adLoader.loadAd(new AdRequest.Builder().build());


        adLoader = new AdLoader.Builder(this, getString(R.string.ad_id_native))
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // Show the ad.

                        final TemplateView updateView=findViewById(R.id.goggle_native_template4);
                        // The fourth slot sits beside tipsText4 in the layout only by id naming;
                        // nothing in the code links a slot to a tip text.
                        updateView.setNativeAd(unifiedNativeAd);



                    }
                }).withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        .build())
                .build();

        adLoader.loadAd(new AdRequest.Builder().build());


        adLoader = new AdLoader.Builder(this, getString(R.string.ad_id_native))
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // Show the ad.

                        final TemplateView updateView=findViewById(R.id.goggle_native_template5);
                        // The callback runs whenever its ad arrives, possibly before or after the
                        // earlier slots are filled; no slot waits on another.
                        updateView.setNativeAd(unifiedNativeAd);



                    }
                }).withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        .build())
                .build();

        adLoader.loadAd(new AdRequest.Builder().build());


        adLoader = new AdLoader.Builder(this, getString(R.string.ad_id_native))
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // Show the ad.

                        final TemplateView updateView=findViewById(R.id.goggle_native_template6);
                        // The slot is filled with whatever ad this sixth request returns; no check
                        // of the ad's content is made before display.
                        updateView.setNativeAd(unifiedNativeAd);



                    }
                }).withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        .build())
                .build();

        adLoader.loadAd(new AdRequest.Builder().build());


        adLoader = new AdLoader.Builder(this, getString(R.string.ad_id_native))
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // Show the ad.

                        final TemplateView updateView=findViewById(R.id.goggle_native_template7);
                        // Slot 7 follows the same lookup-then-set order; swapping the two steps is
                        // impossible since the view reference is needed first.
                        updateView.setNativeAd(unifiedNativeAd);



                    }
                }).withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        .build())
                .build();

        adLoader.loadAd(new AdRequest.Builder().build());


        adLoader = new AdLoader.Builder(this, getString(R.string.ad_id_native))
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // Show the ad.

                        final TemplateView updateView=findViewById(R.id.goggle_native_template8);
                        // Adding or removing a slot means changing both the layout ids and these
                        // blocks; the slot count is fixed by the blocks here, not by the number of
                        // tip texts.
                        updateView.setNativeAd(unifiedNativeAd);



                    }
                }).withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        .build())
                .build();

        adLoader.loadAd(new AdRequest.Builder().build());


        adLoader = new AdLoader.Builder(this, getString(R.string.ad_id_native))
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // Show the ad.

                        final TemplateView updateView=findViewById(R.id.goggle_native_template9);
                        // Slot 9 uses the same native ad unit id as every other slot, so the
                        // twelve requests differ only in where their result is placed.
                        updateView.setNativeAd(unifiedNativeAd);



                    }
                }).withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        .build())
                .build();

        adLoader.loadAd(new AdRequest.Builder().build());


        adLoader = new AdLoader.Builder(this, getString(R.string.ad_id_native))
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // Show the ad.

                        final TemplateView updateView=findViewById(R.id.goggle_native_template10);
                        // Slot 10 receives the ad from the tenth request; its position on screen
                        // comes from the layout, not from the order the requests were sent.
                        updateView.setNativeAd(unifiedNativeAd);



                    }
                }).withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        .build())
                .build();

        adLoader.loadAd(new AdRequest.Builder().build());


        adLoader = new AdLoader.Builder(this, getString(R.string.ad_id_native))
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // Show the ad.

                        final TemplateView updateView=findViewById(R.id.goggle_native_template11);
                        // Slot 11 is filled independently of slot 12, whose request is sent after
                        // this one but may still return first.
                        updateView.setNativeAd(unifiedNativeAd);



                    }
                }).withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        .build())
                .build();

        adLoader.loadAd(new AdRequest.Builder().build());


        adLoader = new AdLoader.Builder(this, getString(R.string.ad_id_native))
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // Show the ad.

                        final TemplateView updateView=findViewById(R.id.goggle_native_template12);
                        // The last slot, 12, pairs by name with tipsText12; once its request is
                        // sent the method returns and onCreate goes on to fill the tip texts.
                        updateView.setNativeAd(unifiedNativeAd);



                    }
                }).withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        .build())
                .build();

        // The method returns without waiting for any of the twelve loads to finish.
        adLoader.loadAd(new AdRequest.Builder().build());

    }
}
