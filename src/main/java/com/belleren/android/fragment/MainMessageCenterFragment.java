/*
 * Shows the user's messages as a paged list and opens a detail screen for a tapped one, with
 * restricted messages behind a date-of-birth prompt. Each resume requests the first page; every
 * response is parsed with Gson and appended to the adapter, and if it names a next page on the
 * same server, a request for that page is chained. Every request carries the fragment as its
 * Volley tag, so a fresh load or view teardown cancels them together. A tap on a gated row stores
 * its position, and the dialog's callback either opens that message or reloads the list.
 */
package com.belleren.android.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.google.gson.Gson;
import com.belleren.android.Datastore;
import com.belleren.android.BellerenStringFormatter;
import com.belleren.android.R;
import com.belleren.android.activity.BellerenActivity;
import com.belleren.android.activity.MessageDetailActivity;
import com.belleren.android.api.BellerenEndPoints;
import com.belleren.android.api.CustomStringRequest;
import com.belleren.android.api.model.MyMessageResponse;
import com.belleren.android.dialogactivity.DateOfBirthDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class MainMessageCenterFragment extends BellerenFragment implements DateOfBirthDialogFragment.IDateOfBirthDialog {
    public MainMessageCenterFragment() {
        // Retaining the instance keeps fields such as adapter and ageGatePosition across
        // configuration changes, while the views are still inflated and injected again in
        // onCreateView.
        setRetainInstance(true);
    }

    /**
     * Sentinel meaning no gated row is waiting for a date-of-birth answer; list positions start at
     * zero, so -1 never collides with one.
     */
    private static final int AGE_GATE_POSITION_UNSET = -1;

    private static final String MESSAGES_URL = BellerenEndPoints.MY_MESSAGES;

	@InjectView(R.id.message_list) ListView list;
    @InjectView(R.id.message_list_empty) TextView empty;
    @InjectView(R.id.message_list_empty_loading) ProgressBar emptyLoading;

    @Inject Datastore datastore;
    @Inject Gson gson;
    @Inject Map<String, String> headers;
    @Inject RequestQueue volley;
    @Inject ImageLoader imageLoader;

    MessagesListAdapter adapter;

    int ageGatePosition = AGE_GATE_POSITION_UNSET;

    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_message_center, container, false);
        ButterKnife.inject(this, view);

        // Until the first response arrives an empty list shows the spinner; onResponse later swaps
        // in the text view, so an empty result reads as no messages rather than still loading.
        list.setEmptyView(emptyLoading);

        return view;
	}

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        // A new adapter per view means a recreated view starts empty and is refilled by the load
        // that onResume starts.
        adapter = new MessagesListAdapter(getActivity());
        list.setAdapter(adapter);
    }

	@Override
	public void onResume() {
		super.onResume();

        // Every resume reloads from the first page with clear set, replacing the list with what
        // the server returns now.
        loadData(MESSAGES_URL, true);

        getBellerenActivity().setActionBarTitle(getString(R.string.title_message_center));
        trackViewFlurryEvent("message_center", "section_message_center");
	}

    @Override
    public void onPause() {
        super.onPause();
        datastore.persistPreviousSection("section_message_center");
    }

    public void loadData(String url, final boolean clear){
        // A fresh load drops the pages still coming from an earlier one.
        if(clear){
            volley.cancelAll(this);
        }
        // clear decides whether this page replaces the list or extends it; the injected headers go
        // on every page request.
        CustomStringRequest request = CustomStringRequest.get(
                url,
                headers,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String responseJson) {
                        MyMessageResponse response = gson.fromJson(responseJson, MyMessageResponse.class);

                        //this is a new clean load, clear out the list
                        if(clear){
                            adapter.clear();
                        }

                        onReceiveMessages(response);

						emptyLoading.setVisibility(View.INVISIBLE);
                        list.setEmptyView(empty);
                    }
                },
                new Response.ErrorListener() {
                    // On failure only a toast is shown; the spinner remains the empty view and any
                    // rows already loaded are kept.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ((BellerenActivity) getActivity()).toast(getString(R.string.error_request_failed));
                    }
                }
        );

        // This tag is what volley.cancelAll(this) matches in fresh loads and in onDestroyView; an
        // untagged request would outlive both.
        request.setTag(this);

        // Initial timeout 5000 ms, two retries, backoff 2.0: Volley adds timeout times multiplier
        // on each retry, giving attempts of 5000, 15000 and 45000 ms before the error listener
        // runs.
        DefaultRetryPolicy policy = new DefaultRetryPolicy(5000, 2, 2.0F);

        request.setRetryPolicy(policy);

        volley.add(request);
    }

    public void onReceiveMessages(MyMessageResponse response){
        // The next page is requested with clear false so it extends the list; a next_page pointing
        // anywhere but the messages server is ignored, which ends paging.
        if(response.next_page != null && isMessagesServerUrl(response.next_page)){
            loadData(response.next_page, false);
        }

        // Only the latest page's response is kept, and getView applies its extra.dob_prompt flag
        // to every row, including rows from earlier pages.
        adapter.setMessageResponse(response);
        adapter.addData(response.data);
    }

    /**
     * Scheme and host compare case-insensitively and ports exactly; Uri.getPort gives -1 when no
     * port is written, so a URL spelling out the default port fails against one that omits it, and
     * a relative next_page with no scheme also fails.
     */
    private static boolean isMessagesServerUrl(String url) {
        Uri base = Uri.parse(MESSAGES_URL);
        Uri uri = Uri.parse(url);
        return base.getScheme().equalsIgnoreCase(uri.getScheme())
                && base.getHost().equalsIgnoreCase(uri.getHost())
                && base.getPort() == uri.getPort();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels outstanding page requests so no response callback reaches the views of the
        // layout just destroyed.
        volley.cancelAll(this);
    }

    /**
     * Per-row cache of child views kept in the row's tag so recycled rows skip findViewById;
     * brandImageRequest tracks that row's pending image load.
     */
    private class ViewHolder {
        ImageView brandImage;
        ImageView icon;
        ImageView readStatus;
        TextView text;
        TextView title;
        ImageLoader.ImageContainer brandImageRequest;
    }

    private class MessagesListAdapter extends BaseAdapter {
        LayoutInflater inflater;

        MyMessageResponse messageResponse = null;
        /**
         * Concatenation of every page received since the last clear, in arrival order.
         */
        ArrayList<MyMessageResponse.MyMessageData> messages = new ArrayList<MyMessageResponse.MyMessageData>();

        public MessagesListAdapter(Context context){
            inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * Resets the stored response and the rows together, and notifies so the list falls back to
         * its empty view.
         */
        public void clear(){
            messageResponse = null;
            messages.clear();
            notifyDataSetChanged();
        }

        public void setMessageResponse(MyMessageResponse messageResponse){
            this.messageResponse = messageResponse;
        }

        public void addData(ArrayList<MyMessageResponse.MyMessageData> newMessages){
            messages.addAll(newMessages);
            notifyDataSetChanged();
        }

        public void attemptToAddMore(){
        }

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public MyMessageResponse.MyMessageData getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as id, so an id only names the same message until the list is
            // cleared.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup viewGroup) {
            final MyMessageResponse.MyMessageData message = getItem(position);

            ViewHolder holder;

            if(convertView == null){
                convertView = inflater.inflate(R.layout.list_item_message, null);

                holder = new ViewHolder();
                holder.brandImage = (ImageView)convertView.findViewById(R.id.message_item_brand_image);
                holder.text = (TextView)convertView.findViewById(R.id.message_item_text);
                holder.title = (TextView)convertView.findViewById(R.id.message_item_title);
                holder.readStatus = (ImageView)convertView.findViewById(R.id.message_item_read_status);

                convertView.setTag(holder);
            }else{
                holder = (ViewHolder)convertView.getTag();
            }

            //determine if we need to show the age gate
            final boolean ageGate = message.restricted && messageResponse.extra != null && messageResponse.extra.dob_prompt;

            // A row is gated only when its message is restricted and the latest response asks for
            // a date-of-birth prompt; then placeholder title and text replace the real ones.
            if (ageGate) {
                holder.text.setText(getString(R.string.restricted__message_subtitle));
            	holder.title.setText(getString(R.string.restricted_message_title));
            } else {
            	// The description is stripped by the formatter and then rendered as HTML.
            	holder.text.setText(Html.fromHtml(BellerenStringFormatter.strip(message.getDescription())));
            	holder.title.setText(message.getTitle());
            }
            
            
            // Unread messages show the indicator; read ones hide it with INVISIBLE, so it still
            // takes its space and rows stay aligned.
            if(message.read == false){
                holder.readStatus.setVisibility(View.VISIBLE);
            }else{
                holder.readStatus.setVisibility(View.INVISIBLE);
            }

            // A recycled row first drops the image request of the message it showed before.
            if(holder.brandImageRequest != null){
                holder.brandImageRequest.cancelRequest();
            }
            // The placeholder logo serves as both loading and error image, and a message with no
            // brand image gets it directly.
            if(message.brand_image != null){
                holder.brandImageRequest = imageLoader.get(message.brand_image, ImageLoader.getImageListener(holder.brandImage, R.drawable.logo_veo, R.drawable.logo_veo));
            }else{
                holder.brandImage.setImageResource(R.drawable.logo_veo);
            }

            // A new listener is set on each bind, so the captured message, position and ageGate
            // always belong to the row now shown.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("action", "tap");
                    params.put("message_id", String.valueOf(message.id));
                    params.put("message_status", message.read ? "message_read" : "message_unread");
                    params.put("composedmessage_id", String.valueOf(message.composedmessage_id));
                    trackCustomFlurryEvent("message_center_item", params);

                    // The position is stored before the dialog is added, since onDateOfBirthSaved
                    // uses it to find which message was tapped.
                    if (ageGate) {
                        //show the age gate
                        ageGatePosition = position;

                        DateOfBirthDialogFragment dialog = DateOfBirthDialogFragment.getInstance(MainMessageCenterFragment.this);
                        datastore.persistPreviousSection("section_message_center");

                        dialog.setStyle(DateOfBirthDialogFragment.STYLE_NO_TITLE, 0);
                        getFragmentManager().beginTransaction()
                                .add(dialog, "DateOfBirthDialog")
                                .commit();
                    } else {
                        //just go to the detail page
                        Intent intent = new Intent(getActivity(), MessageDetailActivity.class);
                        // The detail screen receives the message serialized back to JSON under the
                        // "message json" extra.
                        intent.putExtra("message json", gson.toJson(getItem(position)));
                        startActivity(intent);
                    }
                }
            });

            return convertView;
        }
    }

	@Override
	public void onDateOfBirthSaved(boolean is21) {
		// Opens the stored message only when a gated tap is pending and is21 is true; any other
		// answer, including a callback with nothing pending, reloads from the first page.
		if (ageGatePosition != AGE_GATE_POSITION_UNSET && is21) {
			//restricted message, user is 21, go to the detail page
            Intent intent = new Intent(getActivity(), MessageDetailActivity.class);
            intent.putExtra("message json", gson.toJson(adapter.getItem(ageGatePosition)));
            startActivity(intent);
		} else {
			//user is not 21 or they canceled out, refresh
			loadData(MESSAGES_URL, true);
		}

        // Resetting to the sentinel keeps a later callback from reopening the same row.
        ageGatePosition = AGE_GATE_POSITION_UNSET;
	}
	
}
