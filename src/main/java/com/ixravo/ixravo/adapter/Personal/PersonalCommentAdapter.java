/*
 * Lists carts for the user's feedback, with each row's background and tick icons set by its score.
 * Opening a row reveals two nested lists, order questions and product comments. Their adapters are
 * created once per holder and rewired to the current item on every opening. Both lists are then
 * loaded from PersonalViewModel, and each result is applied only if the holder still shows that
 * item. A saved order score or product comment sends the "personal_scoring" event to the hosting
 * ScreenActivity and passes the cart's id to updateEvent. Setting cartUUID makes the matching row
 * open once, on its next bind.
 */
package com.ixravo.ixravo.adapter.Personal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixravo.ixravo.R;
import com.ixravo.ixravo.activity.ScreenActivity;
import com.ixravo.ixravo.adapter.Bottom_intemt.OrderScoreAdapter;
import com.ixravo.ixravo.data.Localisation;
import com.ixravo.ixravo.intefaces.IIntCallback;
import com.ixravo.ixravo.intefaces.IStringCallbacks;
import com.ixravo.ixravo.intefaces.Products.ISaveProductCommentsCallbacks;
import com.ixravo.ixravo.model.Product.SaveProductCommentModel;
import com.ixravo.ixravo.model.Users.PersonalCommentModel;
import com.ixravo.ixravo.model.Users.SaveCartComment;
import com.ixravo.ixravo.viewmodel.PersonalViewModel;
import com.ixravo.ixravo.viewmodel.ProductViewModel;

import java.util.ArrayList;

public class PersonalCommentAdapter extends RecyclerView.Adapter<PersonalCommentAdapter.PersonalCommentViewHolder>
{
	/**
	 * Both view models belong to this adapter instance and serve every row.
	 */
	private final PersonalViewModel vm = new PersonalViewModel();
	private final ProductViewModel shopVm = new ProductViewModel();
	public ArrayList<PersonalCommentModel> commentList = new ArrayList<>();
	/**
	 * This must be a ScreenActivity, because the save handlers cast it to send events.
	 */
	public Context mContext;
	/**
	 * Receives a cart's CartUUID after any of that cart's order scores or product comments is
	 * saved.
	 */
	public IStringCallbacks updateEvent;
	public IIntCallback scrollTo;
	/**
	 * A one-shot request: the row with this CartUUID opens on bind, and the field is then cleared.
	 */
	public String cartUUID;

	@NonNull
	@Override
	public PersonalCommentAdapter.PersonalCommentViewHolder onCreateViewHolder(
		@NonNull ViewGroup parent, int viewType)
	{
		View itemView = LayoutInflater
			.from(parent.getContext())
			.inflate(R.layout.personal_comment_list, parent, false);

		return new PersonalCommentViewHolder(itemView);
	}

	/**
	 * Forwards to updateOrderScores. The holder's OrderScoreAdapter must already exist, and
	 * showDetails creates it before any fetch that ends here.
	 */
	public static void setOrderScores(@NonNull final PersonalCommentViewHolder holder, ArrayList scoreList)
	{
		updateOrderScores(holder, scoreList);
	}

	/**
	 * Entry point for the OrderScoreAdapter callback that showDetails installs.
	 */
	public static void saveCommentScore(PersonalCommentAdapter adapter, PersonalCommentModel item, String score, int quest)
	{
		adapter.submitCartComment(item, score, quest);
	}

	/**
	 * Reached from the saveCartComment response handler.
	 */
	public static void notifyScoringDone(PersonalCommentAdapter adapter, PersonalCommentModel item, String CartUUID)
	{
		adapter.finishScoring(item, CartUUID);
	}


	/**
	 * Forwards to updateProductComments. The product adapter is created in showDetails before the
	 * fetch that ends here.
	 */
	public static void setProductComments(@NonNull final PersonalCommentViewHolder holder, ArrayList commentList)
	{
		updateProductComments(holder, commentList);
	}

	@Override
	public void onBindViewHolder(@NonNull final PersonalCommentViewHolder holder, final int position)
	{
		final PersonalCommentModel item = commentList.get(position);

		holder.mCartName.setText(item.Name);

		// A null score hides both ticks. A positive score shows mChecked with the done oval, and
		// zero or below shows mCheckedOrange with the warning oval.
		if (item.Score == null)
		{
			holder.itemView.setBackgroundResource(R.drawable.cart_background_oval);

			holder.mChecked.setVisibility(View.GONE);
			holder.mCheckedOrange.setVisibility(View.GONE);
		}
		else if (item.Score > 0)
		{
			holder.mChecked.setVisibility(View.VISIBLE);
			holder.mCheckedOrange.setVisibility(View.GONE);

			holder.itemView.setBackgroundResource(R.drawable.cart_background_oval_done);

		}
		else
		{
			holder.mCheckedOrange.setVisibility(View.VISIBLE);
			holder.mChecked.setVisibility(View.GONE);

			holder.itemView.setBackgroundResource(R.drawable.cart_background_oval_warning);
		}

		// Panels follow this item's own state, since the holder may have shown another cart.
		if (item.isOpen)
		{
			// Clearing the flag first lets showDetails, which flips it, reopen the panels and
			// reload scores into this holder.
			item.isOpen = false;
			showDetails(item, holder);
		}
		else
		{
			holder.mCommentListItem.setVisibility(View.GONE);
			holder.mCommentListProductItem.setVisibility(View.GONE);
			holder.mScoreDet.setRotation(0f);
		}

		// Each tap toggles the panels; scrollTo gets the position captured at bind.
		holder.itemView.setOnClickListener(view ->
		{
			showDetails(item, holder);

			if (scrollTo != null)
			{
				scrollTo.select(position);
			}
		});

		// Clearing cartUUID after the first match keeps a later rebind from toggling the row shut
		// again.
		if (cartUUID != null && cartUUID.equals(item.CartUUID))
		{
			showDetails(item, holder);
			cartUUID = null;
		}
	}


	private void showDetails(PersonalCommentModel item, PersonalCommentViewHolder holder)
	{
		// Visibility follows the flag before it flips: a closed item opens and an open one closes.
		if (!item.isOpen)
		{
			holder.mCommentListItem.setVisibility(View.VISIBLE);
			holder.mCommentListProductItem.setVisibility(View.VISIBLE);
			holder.mScoreDet.setRotation(90f);
		}
		else
		{
			holder.mCommentListItem.setVisibility(View.GONE);
			holder.mCommentListProductItem.setVisibility(View.GONE);
			holder.mScoreDet.setRotation(0f);
		}

		item.isOpen = !item.isOpen;

		// Labels are set on every toggle, open or closed.
		Localisation.setString(holder.mOrderText, "Order score");
		Localisation.setString(holder.mProductText, "Product score");

		// Only opening wires the adapters and fetches data; closing just hides the panels.
		if (item.isOpen)
		{
			// Nested adapters and layout managers are made once per holder and reused for every
			// cart the holder later shows.
			if (holder.mOrderScoreAdapter == null)
			{
				holder.mOrderScoreAdapter = new OrderScoreAdapter();

				RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
				holder.mRecyclerView.setAdapter(holder.mOrderScoreAdapter);
				holder.mRecyclerView.setLayoutManager(layoutManager);
			}
			// Reassigned on each opening because the lambda captures the current item, which
			// changes when the holder is recycled.
			holder.mOrderScoreAdapter.mISaveOrderScore = (score, questID) ->
				PersonalCommentAdapter.saveCommentScore(this, item, score, questID);

			if (holder.mPersonalProductCommentAdapter == null)
			{
				holder.mPersonalProductCommentAdapter = new PersonalProductCommentAdapter();
				holder.mPersonalProductCommentAdapter.mContext = mContext;
				RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
				holder.mRecyclerViewProduct.setAdapter(holder.mPersonalProductCommentAdapter);
				holder.mRecyclerViewProduct.setLayoutManager(layoutManager);
			}

			// Also rebound on every opening; a saved product comment triggers the same event and
			// update as an order score.
			holder.mPersonalProductCommentAdapter.mISaveOrderScore = new ISaveProductCommentsCallbacks()
			{
				@Override
				public void request(SaveProductCommentModel save)
				{
					shopVm.saveProductComment(save, params ->
					{
						((ScreenActivity) mContext).sendEvent("personal_scoring", null, null);
						if (updateEvent != null)
						{
							updateEvent.response(item.CartUUID);
						}
					});
				}
			};

			// Both lists are reloaded on every opening, not cached per item.
			getScores(item, holder);

		}
	}

	// Получение оценок заказа и товаров
	private void getScores(PersonalCommentModel item, PersonalCommentViewHolder holder)
	{
		vm.getCartComment(item.CartUUID, scoreList ->
		{
			// Drops the reply if the holder was recycled to another row while the request was in
			// flight.
			if (isBoundTo(holder, item))
			{
				PersonalCommentAdapter.setOrderScores(holder, scoreList);
			}
		});

		vm.getCartCommentProduct(item.CartUUID, productComments ->
		{
			if (isBoundTo(holder, item))
			{
				PersonalCommentAdapter.setProductComments(holder, productComments);
			}
		});
	}

	private boolean isBoundTo(PersonalCommentViewHolder holder, PersonalCommentModel item)
	{
		// getAdapterPosition returns NO_POSITION when the holder is unbound or pending layout. The
		// identity check then rejects a holder moved to another cart: if it now sits at row 5
		// holding a different model, the result is false.
		int pos = holder.getAdapterPosition();
		return pos != RecyclerView.NO_POSITION && pos < commentList.size() && commentList.get(pos) == item;
	}

	private static void updateProductComments(PersonalCommentViewHolder holder, ArrayList commentList)
	{
		// The whole list is replaced rather than merged, so the product adapter shows exactly the
		// latest reply.
		holder.mPersonalProductCommentAdapter.commentList = commentList;
		holder.mPersonalProductCommentAdapter.notifyDataSetChanged();
	}

	// Обновление списка оценок
	private static void updateOrderScores(PersonalCommentViewHolder holder, ArrayList scoreList)
	{
		holder.mOrderScoreAdapter.mScoreList = scoreList;
		holder.mOrderScoreAdapter.notifyDataSetChanged();
	}

	@Override
	public int getItemCount()
	{
		return commentList.size();
	}

	public static class PersonalCommentViewHolder extends RecyclerView.ViewHolder
	{
		public final Button mCartCount, mCheckedOrange;
		public final ImageView mScoreDet, mChecked;
		public final TextView mCartName, mProductText, mOrderText;

		public final RecyclerView mRecyclerView, mRecyclerViewProduct;
		public final LinearLayout mCommentListItem, mCommentListProductItem;
		/**
		 * Both adapter fields stay null until the holder's first opening.
		 */
		public OrderScoreAdapter mOrderScoreAdapter;
		public PersonalProductCommentAdapter mPersonalProductCommentAdapter;

		public PersonalCommentViewHolder(View itemView)
		{
			super(itemView);

			mCartName = itemView.findViewById(R.id.cart_name);
			mCartCount = itemView.findViewById(R.id.cart_count);
			mScoreDet = itemView.findViewById(R.id.cart_score_det);
			mRecyclerView = itemView.findViewById(R.id.personal_comment_list);
			mRecyclerViewProduct = itemView.findViewById(R.id.personal_product_comment_list);
			mCommentListItem = itemView.findViewById(R.id.personal_comment_list_item);
			mCommentListProductItem = itemView.findViewById(R.id.personal_comment_product_list_item);
			mProductText = itemView.findViewById(R.id.personal_comment_list_text);
			mOrderText = itemView.findViewById(R.id.personal_comment_product_list_text);

			mChecked = itemView.findViewById(R.id.personal_comment_checked);
			mCheckedOrange = itemView.findViewById(R.id.personal_comment_nonchecked);
		}
	}

	// Отправка оценки заказа
	private void submitCartComment(PersonalCommentModel item, String score, int questId)
	{
		// score must be a decimal integer string, since Integer.parseInt throws
		// NumberFormatException before any request is sent; questId is sent as CartCommentID.
		SaveCartComment answer = new SaveCartComment();
		answer.CartUUID = item.CartUUID;
		answer.CommentScored = Integer.parseInt(score);
		answer.CartCommentID = questId;

		vm.saveCartComment(answer, responseText ->
			PersonalCommentAdapter
				.notifyScoringDone(this, item, responseText));
	}

	// Сообщить о завершении оценки
	private void finishScoring(PersonalCommentModel item, String s)
	{
		((ScreenActivity) mContext).sendEvent("personal_scoring", null, null);

		// The activity event is sent first. updateEvent is optional and receives the item's cart
		// id, not the response text.
		if (updateEvent != null)
		{
			updateEvent.response(item.CartUUID);
		}
	}
}
