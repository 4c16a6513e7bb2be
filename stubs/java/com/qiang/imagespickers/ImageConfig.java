// Stand-in for imagespickers (com.qiang.imagespickers.ImageConfig): the settings of one picking.
// The look (colours), the camera entry and cropping are taken but not used.
package com.qiang.imagespickers;

import java.io.Serializable;
import java.util.ArrayList;

public class ImageConfig implements Serializable {

    public final boolean mutiSelect;
    public final int maxSize;
    public final int requestCode;
    public final String filePath;
    public final ArrayList<String> pathList;

    private ImageConfig(Builder builder) {
        mutiSelect = builder.mutiSelect;
        maxSize = builder.maxSize;
        requestCode = builder.requestCode;
        filePath = builder.filePath;
        pathList = builder.pathList;
    }

    public static class Builder {

        private final ImageLoader imageLoader;
        public boolean mutiSelect = true;
        public int maxSize = 9;
        public boolean showCamera;
        public boolean crop;
        public int aspectX = 1;
        public int aspectY = 1;
        public int outputX = 500;
        public int outputY = 500;
        public int requestCode = 1002;
        public String filePath = "/ImageSelector/Pictures";
        public int titleBgColor;
        public int titleTextColor;
        public int titleSubmitTextColor;
        public int steepToolBarColor;
        public ArrayList<String> pathList = new ArrayList<>();

        public Builder(ImageLoader imageLoader) {
            this.imageLoader = imageLoader;
        }

        public ImageConfig build() {
            return new ImageConfig(this);
        }
    }
}
