/*
 * Shows a list of games in a RecyclerView, with an extra footer row when type is 0 or 4. Each game
 * row loads its cover with Glide and shows the name, a discount badge, a short intro and up to
 * three welfare labels. Its action label reads "打开" or "下载", depending on whether the game's
 * package is installed. Tapping that label either opens the installed app or stores the game's id
 * in gid and requests its details, which are then posted on the default EventBus. The download
 * helpers map an OkDownload Progress onto the same label and onto a ProgressBar scaled to 0–10000,
 * looking up tasks by the shared gid.
 */
package com.elmefen.btbox.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.elmefen.btbox.R;
import com.elmefen.btbox.domain.AllGameResult;
import com.elmefen.btbox.bean.ApkModel;
import com.elmefen.btbox.domain.GameDetail;
import com.elmefen.btbox.network.NetWork;
import com.elmefen.btbox.network.OkHttpClientManager;
import com.elmefen.btbox.util.APPUtil;
import com.elmefen.btbox.util.MyApplication;
import com.elmefen.btbox.view.CircleBarView;

import java.io.File;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

public class NewGameAdapterLoading extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
	List<String> apkNames = null;
	/**
	 * View type codes returned by getItemViewType and checked in onCreateViewHolder; only modes 0
	 * and 4 ever produce TYPE_FOOTER.
	 */
	private static final int TYPE_ITEM = 0;
	private static final int TYPE_FOOTER = 1;
	private OnItemClickListener mOnItemClickListener;
	private Context context;
	private List<AllGameResult.ListsBean> datas;
	/**
	 * Display mode: 0 and 4 append a footer row after the data, and only mode 0 changes the
	 * footer's text in onBindViewHolder.
	 */
	private int type;
	/**
	 * Id of the game whose action was last tapped. It is written by the click handler, replaced by
	 * the id in the detail response, and used as the OkDownload task key.
	 */
	private String gid;
	private GameDetail mGameDetail;

	public NewGameAdapterLoading(Context context, List<AllGameResult.ListsBean> datas, int type)
	{
		this.context = context;
		this.datas = datas;
		this.type = type;
	}

	public void setOnItemClickListener(OnItemClickListener listener)
	{
		this.mOnItemClickListener = listener;
	}

	@Override
	public int getItemCount()
	{
		// With 5 games in mode 0 or 4 this returns 6, the last row being the footer; an empty list
		// returns 0, so a footer never shows alone.
		if (this.type == 0 || this.type == 4)
		{
			return datas.size() == 0 ? 0 : datas.size() + 1;
		} else
		{
			return datas.size();
		}
	}

	@Override
	public int getItemViewType(int position)
	{
		// Example: with 6 rows in mode 0, position 5 gives 5 + 1 == 6 and is the footer; in any
		// other mode every position is an item.
		if (position + 1 == getItemCount() && (this.type == 0 || this.type == 4))
		{
			return TYPE_FOOTER;
		} else
		{
			return TYPE_ITEM;
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		View v;
		if (viewType == TYPE_ITEM) // item_layout
		{
			// Inflated without a parent, so the layout params are set on the next line to make the
			// row span the full width.
			v = LayoutInflater.from(parent.getContext()).inflate(R.layout.game_item, null);
			v.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
			ItemViewHolder vh = new ItemViewHolder(v);
			return vh;
		} else if (viewType == TYPE_FOOTER && (this.type == 0 || this.type == 4)) //footerItem_layout
		{
			v = LayoutInflater.from(parent.getContext()).inflate(R.layout.game_item_foot, null);
			v.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
			FooterViewHolder vh = new FooterViewHolder(v);
			return vh;
		}
		return null;
	}


	@TargetApi(16)
	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position)
	{
		// Holders are not recycled, so each bind starts from freshly inflated views; the welfare
		// loop below relies on this because it only ever makes labels visible.
		holder.setIsRecyclable(false);
		if (holder instanceof ItemViewHolder)
		{
			RequestOptions options = new RequestOptions()
					.placeholder(R.mipmap.cms_deal_default)
					.error(R.mipmap.cms_deal_default);
			Glide.with(context)
					.load(datas.get(position).getPic1())
					.apply(options)
					.into(((ItemViewHolder) holder).simpleDraweeView);


			((ItemViewHolder) holder).textView.setText(datas.get(position).getGamename());

			String discount = datas.get(position).getBox_discount();
			// A null or empty discount hides the badge; anything else is shown as given.
			if (discount == null || "".equals(discount))
			{
				((ItemViewHolder) holder).rtv_discount.setVisibility(View.GONE);
			} else
			{
				((ItemViewHolder) holder).rtv_discount.setText(discount);
				((ItemViewHolder) holder).rtv_discount.setVisibility(View.VISIBLE);
			}

			//判断是否安装了APP
			boolean isAPPInstall = APPUtil.isAPPInstalled(context, datas.get(position).getApkname());

			// The label text doubles as state: the download click handler compares it with "打开" to
			// choose what to do.
			if (isAPPInstall)
				((ItemViewHolder) holder).game_download_tv.setText("打开");
			else
				((ItemViewHolder) holder).game_download_tv.setText("下载");

			//游戏底下的简短介绍语

			if (datas.get(position).getTypeword() != null)
			{
				((ItemViewHolder) holder).tvtypeWord.setText(datas.get(position).getTypeword());

			} else
			{
				((ItemViewHolder) holder).tvtypeWord.setText("");
			}

			//获取福利
			if (datas.get(position).getFuli() != null)

				for (int i = 1; i <= datas.get(position).getFuli().size(); i++)
				{
					// i runs from 1 to the list size and fills label i with entry i-1. For
					// example, a size of 2 fills labels 1 and 2 and leaves label 3 as inflated;
					// entries past the third are ignored.
					switch (i)
					{
						case 1:
							((ItemViewHolder) holder).rtv_label1.setText(datas.get(position).getFuli().get(0));
							((ItemViewHolder) holder).rtv_label1.setVisibility(View.VISIBLE);
							break;
						case 2:
							((ItemViewHolder) holder).rtv_label2.setText(datas.get(position).getFuli().get(1));
							((ItemViewHolder) holder).rtv_label2.setVisibility(View.VISIBLE);
							break;
						case 3:
							((ItemViewHolder) holder).rtv_label3.setText(datas.get(position).getFuli().get(2));
							((ItemViewHolder) holder).rtv_label3.setVisibility(View.VISIBLE);
							break;
					}
				}

			if (mOnItemClickListener != null)
			{
				//为ItemView设置监听器
				holder.itemView.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						// Passes the holder's current layout position, along with the item
						// captured at bind time.
						mOnItemClickListener.onItemClick(holder.itemView, holder.
								getLayoutPosition(), datas.get(position));
					}
				});

			}

			((ItemViewHolder) holder).game_download_tv.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// Decides by the label text set at bind time, not by checking again whether
					// the app is installed.
					if (((ItemViewHolder) holder).game_download_tv.getText().toString().equals("打开"))
					{
						try
						{
							APPUtil.openOtherApp(context, datas.get(position).getApkname());
						} catch (Exception e)
						{
							e.printStackTrace();
						}
					} else
					{
						Toast.makeText(context, "请先下载游戏", Toast.LENGTH_LONG).show();
						// gid must be set before GetGamedeal, because the request reads it.
						gid = String.valueOf(datas.get(position).getId());
						GetGamedeal(((ItemViewHolder) holder).game_download_tv,
								((ItemViewHolder) holder).mProgressDownload);
					}
				}
			});

		}
		if (holder instanceof FooterViewHolder)
		{
			if (this.type == 0)
			{
				if (datas.size() == 0)
				{
					return;
				}
				// The footer sits one past the data, so position - 1 is the last game; when its
				// lastid equals its id the footer switches to the footer_nav text, otherwise it
				// keeps its inflated text.
				if (datas.get(position - 1).getLastid().equals(datas.get(position - 1).getId()))
				{
					((FooterViewHolder) holder).textView.setText(R.string.footer_nav);
				}
			}
		}
	}


	public interface OnItemClickListener
	{
		void onItemClick(View view, int position, AllGameResult.ListsBean item);
	}

	class ItemViewHolder extends RecyclerView.ViewHolder
	{

		private ImageView simpleDraweeView;
		private TextView textView, game_download_tv;
		private CircleBarView button;
		private TextView tvtypeWord, rtv_label1, rtv_label2, rtv_label3, rtv_discount;
		private ProgressBar mProgressDownload;

		public ItemViewHolder(View itemView)
		{

			super(itemView);

			simpleDraweeView = (ImageView) itemView.findViewById(R.id.game_item_sdv);
			textView = (TextView) itemView.findViewById(R.id.tv_game_name);
			game_download_tv = (TextView) itemView.findViewById(R.id.game_download_tv);
			button = (CircleBarView) itemView.findViewById(R.id.btn_download);

			tvtypeWord = (TextView) itemView.findViewById(R.id.game_intro);
			rtv_label1 = (TextView) itemView.findViewById(R.id.game_item_label1);
			rtv_label2 = (TextView) itemView.findViewById(R.id.game_item_label2);
			rtv_label3 = (TextView) itemView.findViewById(R.id.game_item_label3);
			rtv_discount = (TextView) itemView.findViewById(R.id.game_item_discount);
			mProgressDownload = (ProgressBar) itemView.findViewById(R.id.progress_download);
		}
	}

	class FooterViewHolder extends RecyclerView.ViewHolder
	{
		public FooterViewHolder(View itemView)
		{
			super(itemView);
			textView = (TextView) itemView.findViewById(R.id.tv_refresh);
		}

		private TextView textView;
	}

	@Override
	public void onViewRecycled(RecyclerView.ViewHolder holder)
	{
		super.onViewRecycled(holder);
	}


	/**
	 * Download observer tied to one row's label and progress bar; the tag passed to super
	 * identifies the listener on the task.
	 */
	private class GameDownloadListener extends DownloadListener
	{

		TextView downs;
		ProgressBar progressBars;

		public GameDownloadListener(Object tag, TextView downs, ProgressBar progressBar)
		{
			super(tag);
			this.downs = downs;
			this.progressBars = progressBar;
		}

		@Override
		public void onStart(Progress progress)
		{

		}

		@Override
		public void onProgress(Progress progress)
		{

			// Progress and completion both go through updateProgress, so the label and bar follow
			// the task status.
			updateProgress(progress, downs, progressBars);
		}

		@Override
		public void onError(Progress progress)
		{
			if (progress.exception != null) progress.exception.printStackTrace();
		}

		@Override
		public void onFinish(File file, Progress progress)
		{
			updateProgress(progress, downs, progressBars);

			// Once the download finishes, the APK is handed to the installer from the path
			// recorded in the progress.
			APPUtil.installApk(context, new File(progress.filePath));

		}

		@Override
		public void onRemove(Progress progress)
		{

		}
	}

	/**
	 * Fetches details for the current gid. On success it stores the returned id in gid and posts
	 * the whole GameDetail on the default EventBus. A null result or null content shows a failure
	 * toast, and network errors show the same toast.
	 */
	private void GetGamedeal(TextView textView, ProgressBar progress)
	{
		// The request sends the current gid along with the device identifiers held by
		// MyApplication.
		NetWork.getInstance().getGameDetailsUrl(gid, MyApplication.imei, MyApplication.phoneType, new OkHttpClientManager.ResultCallback<GameDetail>()
		{

			@Override
			public void onError(Request request, Exception e)
			{
				Toast.makeText(context, "获取游戏信息失败", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onResponse(final GameDetail mb)
			{
				if (mb != null && mb.getC() != null)
				{
					String name = mb.getC().getGamename();
					// Replaces gid with the id returned by the server, so later task lookups use
					// that value.
					gid = mb.getC().getId();

					EventBus.getDefault().post(mb);
				} else
				{
					Toast.makeText(context, "获取游戏信息失败", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	/**
	 * 根据下载任务刷新下载按钮和进度
	 */
	private void updateUIDownload(TextView textView, ProgressBar progress)
	{
		// Does nothing until mGameDetail is set.
		if (mGameDetail == null)
		{
			return;
		}

		DownloadTask task = OkDownload.getInstance().getTask(gid);
		if (task != null)
		{
			updateProgress(task.progress, textView, progress);
			//对正在下载的任务添加观察者
			if (task.progress.status == Progress.LOADING)
			{
				// An observer is added only while the task is loading; tasks in other states just
				// get their current progress drawn once.
				task.register(new GameDownloadListener(gid, textView, progress));
			}
		} else
		{
			// With no task for gid, the bar is set to its full 10000 and the label reads "下载".
			progress.setProgress(10000);
			textView.setText("下载");
		}
	}

	private void updateProgress(Progress progress, TextView textView, ProgressBar progress1)
	{
		ApkModel apk = (ApkModel) progress.extra1;
		// fraction is scaled by 10000 to match the bar's range. For example, 0.4567 sets 4567, and
		// in LOADING the label reads "已下载45.67%".
		progress1.setProgress((int) (progress.fraction * 10000));
		switch (progress.status)
		{
			case Progress.NONE:
			case Progress.PAUSE:
			case Progress.ERROR:
				textView.setText("继续下载");
				break;
			case Progress.LOADING:
				textView.setText(String.format("已下载%.2f%%", progress.fraction * 100));
				break;
			case Progress.WAITING:
				textView.setText("等待");

				break;
			case Progress.FINISH:
				// When finished, an installed package shows "打开", an APK file still on disk shows
				// "安装", and otherwise the task is removed so that the row offers a fresh download.
				// The package name comes from the ApkModel stored in extra1.
				boolean isExists = APPUtil.isAPPInstalled(context, apk.packagename);
				if (isExists)
				{
					textView.setText("打开");
				} else if (APPUtil.isApkFileExit(progress.filePath))
				{
					textView.setText("安装");
				} else
				{
					OkDownload.getInstance().removeTask(gid);
					textView.setText("下载");

				}

				break;
		}
	}
}
