/*
 * Serves only as a namespace: the data sits in DataBean, a plain bean with a getter and setter for
 * each key of one video.get entry.
 */
package com.telrovex.app.module.my.bean;

/**
 * Tutorial videos of video.get.
 */
public class GetVideo {
    /**
     * One tutorial: its title, the statics path of the video and, preferred when set, its full
     * address.
     */
    public static class DataBean {
        private String video_title;
        private String video_url;
        /**
         * HardwareInstructionsFragment uses this when it is non-empty, and otherwise builds
         * HttpUtil.fileUrl plus video_url, so an empty address falls back to the path.
         */
        private String videoAddress;

        public String getVideo_title() {
            return video_title;
        }

        public void setVideo_title(String video_title) {
            this.video_title = video_title;
        }

        public String getVideo_url() {
            return video_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        public String getVideoAddress() {
            return videoAddress;
        }

        public void setVideoAddress(String videoAddress) {
            this.videoAddress = videoAddress;
        }
    }
}
