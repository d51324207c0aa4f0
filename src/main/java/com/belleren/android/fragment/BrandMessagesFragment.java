/*
 * Shows a list of messages, each row with a title, a description, a read marker and a brand image,
 * and opens a detail screen when a row is tapped. The messages come from the constructor or, after
 * recreation, from JSON that onSaveInstanceState wrote into the Bundle. onViewCreated restores
 * them if present, builds the adapter and hands the list over. The inner adapter keeps its own
 * list of items and binds rows through a ViewHolder stored in each row's tag. The row binding and
 * the click handler use the injected Gson and image loader.
 */
package com.belleren.android.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.google.gson.Gson;
import com.belleren.android.Datastore;
import com.belleren.android.BellerenStringFormatter;
import com.belleren.android.R;
import com.belleren.android.activity.MessageDetailActivity;
import com.belleren.android.api.model.MyMessageResponse;
import com.belleren.android.api.model.MyMessageResponse.MyMessageData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@SuppressLint("NewApi")
public class BrandMessagesFragment extends BellerenFragment {
	@Inject Gson gson;
	@Inject Map<String, String> headers;
	@Inject RequestQueue volley;
	@Inject ImageLoader imageLoader;
	@Inject Datastore datastore;
	@InjectView(R.id.message_list) ListView list; 
	@InjectView(R.id.message_list_empty) View empty;
	MessagesListAdapter adapter;
	public static final String SAVE_MESSAGES = "messages";
	/**
	 * Starting with an empty list keeps onViewCreated and onSaveInstanceState working when no
	 * messages were passed in; the injection binding builds fragments through this constructor.
	 */
	public BrandMessagesFragment() {
		messages = new ArrayList<MyMessageResponse.MyMessageData>();
	}
	public BrandMessagesFragment(ArrayList<MyMessageData> messages) {
		this.messages = messages;
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		 View v = inflater.inflate(R.layout.fragment_main_message_center, container, false);
		 ButterKnife.inject(this, v);
		return v;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Restored messages replace whatever the constructor set; the JSON has the
		// MyMessageResponse shape that onSaveInstanceState writes, and only its data field is
		// kept.
		if (savedInstanceState != null && savedInstanceState.containsKey(SAVE_MESSAGES)) {
			messages = gson.fromJson(savedInstanceState.getString(SAVE_MESSAGES), MyMessageResponse.class).data;
		}
		adapter = new MessagesListAdapter(getActivity());
		list.setAdapter(adapter);
		// With zero messages the ListView hides itself and shows empty instead.
		list.setEmptyView(empty);
		// addData copies the references into the adapter's own list, so later changes to messages
		// do not reach the list view.
		adapter.addData(messages);
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		MyMessageResponse response = new MyMessageResponse();
		response.data = messages;
		outState.putString(SAVE_MESSAGES, gson.toJson(response));
	}
	
	ArrayList<MyMessageData> messages;
	/**
	 * Stored as the row's tag so a recycled row skips the findViewById calls; brandImageRequest
	 * keeps the row's pending image load so it can be cancelled when the row is reused.
	 */
	private class ViewHolder {
		TextView title;
		TextView text;
		ImageView icon;
		ImageView brandImage;
		ImageView readStatus;
		ImageLoader.ImageContainer brandImageRequest;
	}
	private class MessagesListAdapter extends BaseAdapter {
		ArrayList<MyMessageData> messages;
		LayoutInflater inflater;
		public MessagesListAdapter(Context context) {
			messages = new ArrayList<MyMessageData>();
			inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}
		public void clear() {
			messages.clear();
			notifyDataSetChanged();
		}
		/**
		 * Appends rather than replaces: adding 3 items and then 2 gives getCount 5, and adding the
		 * same list twice shows each item twice.
		 */
		public void addData(ArrayList<MyMessageData> messages) {
			this.messages.addAll(messages);
			notifyDataSetChanged();
		}
		@Override
		public int getCount() {
			return messages.size();
		}
		@Override
		public MyMessageData getItem(int position) {
			return messages.get(position);
		}
		@Override
		public long getItemId(int position) {
			return position;
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			final MyMessageData message = getItem(position);
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.list_item_message, null);
				holder = new ViewHolder();
				holder.brandImage = (ImageView)convertView.findViewById(R.id.message_item_brand_image);
				holder.text = (TextView) convertView.findViewById(R.id.message_item_text);
				holder.title = (TextView) convertView.findViewById(R.id.message_item_title);
				holder.readStatus = (ImageView)convertView.findViewById(R.id.message_item_read_status);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder)convertView.getTag();
			}
			// The description passes through BellerenStringFormatter.strip and the result is then
			// parsed as HTML, so tags show as styling rather than as text.
			holder.text.setText(Html.fromHtml(BellerenStringFormatter.strip(message.getDescription())));
			holder.title.setText(message.getTitle());
			if (message.read) {
				holder.readStatus.setVisibility(View.INVISIBLE);
			} else {
				holder.readStatus.setVisibility(View.VISIBLE);
			}
			// logo_veo is used when there is no image, and while an image loads or if it fails. A
			// recycled row first drops the image request of the message it showed before.
			if (holder.brandImageRequest != null) {
				holder.brandImageRequest.cancelRequest();
			}
			if (message.brand_image != null) {
				holder.brandImageRequest = imageLoader.get(message.brand_image, ImageLoader.getImageListener(holder.brandImage, R.drawable.logo_veo, R.drawable.logo_veo));
			} else {
				// Setting the logo here also clears the image left by the previous message on a
				// recycled row.
				holder.brandImage.setImageResource(R.drawable.logo_veo);
			}
			// A new listener on each bind captures this position's message; a listener kept from
			// an earlier bind would open the message the row showed before.
			convertView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					Map<String, String> params = new HashMap<String, String>();
					params.put("action", "tap");
					params.put("message_id", String.valueOf(message.id));
					params.put("brand_id", String.valueOf(message.brand_id));
					trackCustomFlurryEvent("brand_details_message", params);
					Intent i = new Intent(getActivity(), MessageDetailActivity.class);
					// The whole message travels as JSON under the extra key "message json", and
					// the detail activity has to read that exact key.
					i.putExtra("message json", gson.toJson(message));
					startActivity(i);
				}
			});
			return convertView;
		}
		
	}

}
