/*
 * Shows a paged grid of idea images fetched from a backend and opens one full-screen when it is
 * tapped. Each POST sends the current offSet. The reply sets totalCount and the next offset, and
 * its page of images is appended to imageInfos, which is handed whole to the adapter. The scroll
 * listener asks for another page only when the grid rests at its end and holds fewer items than
 * totalCount. A loading dialog covers each request, and the empty view is refreshed when the
 * request ends.
 */
package com.app.tattto;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.TextView;

import com.app.tattto.adapter.DesignerResponse;
import com.app.tattto.adapter.ImageAdapter;
import com.app.tattto.util.ApiParams;
import com.app.tattto.util.AppHelper;
import com.app.tattto.util.ConfirmDialog;
import com.app.tattto.util.Logger;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import tatoo.tattoo.design.R;
import views.LoadingDialog;

public class MyIdeaActivity extends BaseActivity {

    /**
     * Both fields hold server values as strings. maxRecord stays "0" until the first reply, so
     * scroll loading cannot start before it.
     */
    private String maxRecord = "0";
    private String offSet = "0";
    private ArrayList<DesignerResponse.ImageInfo> imageInfos = new ArrayList<>();
    private ConfirmDialog confirmDialog = new ConfirmDialog();
    private LoadingDialog dialog;

    private GridView gridView;
    private ImageAdapter imageAdapter;
    private TextView txtNoItem;

    AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
                             int visibleItemCount, int totalItemCount) {

        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            int count = gridView.getCount();

            // Load the next page once the list rests at its last item and more records exist
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                    && gridView.getLastVisiblePosition() >= count - 1
                    && count < Integer.parseInt(maxRecord)) {
                // Example: with totalCount 45 and 20 items shown, resting on item 19 loads more;
                // once 45 items are shown, count < 45 fails and loading stops.
                loadImages();
            }
        }
    };

    private void onExtraSetup() {
    }

    private void bindViews() {
        dialog = new LoadingDialog(getActivity());
        txtNoItem = findViewById(R.id.txt_no_item);
        gridView = findViewById(R.id.listView);
        imageAdapter = new ImageAdapter(getActivity());
        gridView.setAdapter(imageAdapter);
        gridView.setOnScrollListener(scrollListener);
        // Passes the tapped item's photo URL as the ImageUrl extra, which MyIdeaViewActivity
        // reads; on any exception the stack trace is printed and the tap is ignored.
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            try {
                Intent intent = new Intent(getActivity(), MyIdeaViewActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                intent.putExtra("ImageUrl", imageAdapter.getItem(position).photo);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    public void updateEmptyState() {
        // Called from onFinish after every request, so the grid is hidden whenever the accumulated
        // list is empty.
        boolean hasImages = imageInfos != null & imageInfos.size() > 0;
        if (hasImages) {
            gridView.setVisibility(View.VISIBLE);
            txtNoItem.setVisibility(View.GONE);
        } else {
            gridView.setVisibility(View.GONE);
            txtNoItem.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_idea);
        bindViews();
        loadImages();
        trackScreen(getLocalClassName(), null);
        onExtraSetup();

    }

    private void loadImages() {
        // Without a network only the dialog is shown, and no request or paging change happens.
        if (AppHelper.isNetworkAvailable(getActivity())) {
            AsyncHttpClient client = new AsyncHttpClient();
            // The timeout is in milliseconds, so 300000 is five minutes.
            client.setTimeout(300000);
            // Parameters are built from offSet at call time, so the offset stored by the last
            // successful reply decides which page is asked for.
            client.post(ApiParams.backendUrl("http://backend.example/webadmin/mainapp/api/api/img_list/postdata/format/json"),
                    ApiParams.buildIdeaImagesParams(getActivity(), offSet), new ImageListResponseHandler());
            // Logs the full URL with the same parameters, which are built a second time here.
            Logger.logError("URL", "=> " + AsyncHttpClient.getUrlWithQueryString(false,
                    ApiParams.backendUrl("http://backend.example/webadmin/mainapp/api/api/img_list/postdata/format/json"),
                    ApiParams.buildIdeaImagesParams(getActivity(), offSet)));
        } else
            confirmDialog.showDialog(getActivity(), getString(R.string.NoInternet), getString(R.string.connection_required), true);
    }

    /**
     * Callbacks arrive as onStart, then onSuccess or onFailure, then onFinish, so the dialog opens
     * in onStart and closes in onFinish on both paths.
     */
    private class ImageListResponseHandler extends AsyncHttpResponseHandler {

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBytes, Throwable error) {
            Logger.logError("RequestTokenHandler", "statusCode=" + statusCode);
            dialog.dismiss();
        }

        @Override
        public void onFinish() {
            super.onFinish();

            dialog.dismiss();
            updateEmptyState();
        }

        @Override
        public void onStart() {
            super.onStart();
            dialog.run();
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
            String jsonResponse = null;
            try {
                // The body is decoded as UTF-8. An empty body or a null parse result leaves paging
                // state and the list unchanged, and an exception is printed with the rest of the
                // update skipped.
                jsonResponse = new String(binaryData, "UTF-8");
                Logger.logError("RequestTokenHandler", "RESPONSE " + jsonResponse);
                if (jsonResponse.length() > 0) {
                    DesignerResponse data = new Gson().fromJson(jsonResponse, DesignerResponse.class);
                    if (data != null) {
                        maxRecord = data.totalCount;
                        offSet = data.offset;
                        // Pages accumulate, and the adapter gets the whole list each time, not
                        // only the new page.
                        imageInfos.addAll(data.imgList);
                        imageAdapter.setImages(imageInfos);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
