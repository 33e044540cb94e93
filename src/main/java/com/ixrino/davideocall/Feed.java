/*
 * Holds both parsed feeds. Each feed fills one of the two lists. Each item carries an image and
 * its link, which feed one names video and feed two names url.
 */
package com.ixrino.davideocall;

import java.util.List;

/**
 * Gson model of both feeds: feed one fills feed_list, feed two feed_list2.
 */
public class Feed {
    /**
     * Gson leaves a list null when its key is absent from the JSON, so an answer from feed two
     * leaves this list null.
     */
    private List<FeedList> feed_list;
    private List<FeedList2> feed_list2;

    public List<FeedList> getFeed_list() {
        return feed_list;
    }

    public List<FeedList2> getFeed_list2() {
        return feed_list2;
    }

    public static class FeedList {
        private String video;
        private String image;

        public String getVideo() {
            return video;
        }

        public String getImage() {
            return image;
        }
    }

    public static class FeedList2 {
        private String url;
        private String image;

        public String getUrl() {
            return url;
        }

        public String getImage() {
            return image;
        }
    }
}
