/*
 * Maps a JSON response through Gson's SerializedName keys: a status, message, offset and total
 * count, all kept as strings, plus a list of image records that each give an id, app name, type
 * name and a photo URI.
 */
package com.app.tattto.adapter;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DesignerResponse {
    @SerializedName("img_list")
    public ArrayList<ImageInfo> imgList;
    @SerializedName("message")
    public String message;
    @SerializedName("offset")
    public String offset;
    @SerializedName("status")
    public String status;
    @SerializedName("total_count")
    public String totalCount;
    
    public class ImageInfo{
        @SerializedName("image_id")
        public String imageId;
        @SerializedName("app_name")
        public String appName;
        @SerializedName("image_type_name")
        public String imageTypeName;
        @SerializedName("photo")
        public String photo;
        
        public ImageInfo() {
        }
    }
}
