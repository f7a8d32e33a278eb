/*
 * Shows a list of carts. Each row is coloured by its score, labelled with the summed quantity of
 * its orders, and holds a nested vertical list of those orders. Tapping a row flips the item's
 * isOpen flag, animates the change through the parent captured at view creation, and reports the
 * row position through scrollTo. Opening a row by tap needs the first order's first product to
 * have a photo. A row holding an order whose CartUUID equals mCartUUID is shown expanded on bind
 * regardless.
 */
package com.ixravo.ixravo.adapter.Personal;

import android.content.Context;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixravo.ixravo.R;
import com.ixravo.ixravo.adapter.Fun.adapterFunModels.OrderHistoryItems;
import com.ixravo.ixravo.intefaces.IIntCallback;
import com.ixravo.ixravo.intefaces.IStringCallbacks;
import com.ixravo.ixravo.intefaces.Live.IChatList;
import com.ixravo.ixravo.model.Delivery.GetCartOrder;

import java.util.ArrayList;
import java.util.List;

public class PersonalCartListAdapter extends RecyclerView.Adapter<PersonalCartListAdapter.PersonalCartViewHolder>
{
	private final IChatList mEvent;
	/**
	 * Callers fill this list directly, and the adapter reads it on every bind and count, so a
	 * change shows only after a RecyclerView notify call.
	 */
	public ArrayList<OrderHistoryItems> cartList = new ArrayList<>();
	public IStringCallbacks eventDismiss;
	/**
	 * Id of the cart whose containing row is expanded on bind; it is also handed to every nested
	 * PersonalCartAdapter.
	 */
	public String mCartUUID;
	private ViewGroup parent;
	public IIntCallback scrollTo;

	private final Context mContext;

	@NonNull
	@Override
	public PersonalCartViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
	{
		// onCreateViewHolder always runs before a holder is bound, so the click handler always has
		// a transition root.
		this.parent = parent;
		View itemView = LayoutInflater
			.from(parent.getContext())
			.inflate(R.layout.personal_cart_list, parent, false);

		return new PersonalCartViewHolder(itemView);
	}

	public PersonalCartListAdapter(Context context, IChatList iChatList)
	{
		this.mContext = context;
		mEvent = iChatList;
	}

	@Override
	public void onBindViewHolder(@NonNull final PersonalCartViewHolder holder, final int position)
	{
		final OrderHistoryItems item = cartList.get(position);

		if (item == null) return;

		// A null score gives the plain oval, a positive one the done oval, and zero or below the
		// warning oval; for example, 3 gives done and 0 gives warning.
		if (item.Score == null)
		{
			holder.itemView.setBackgroundResource(R.drawable.cart_background_oval);
		}
		else if (item.Score > 0)
		{
			holder.itemView.setBackgroundResource(R.drawable.cart_background_oval_done);
		}
		else
		{
			holder.itemView.setBackgroundResource(R.drawable.cart_background_oval_warning);
		}

		if (item.preLoad)
		{
			holder.mCartName.setBackgroundResource(R.drawable.preload_background);
		}
		else
		{
			// Resource id 0 removes any preload background left from an earlier binding of this
			// recycled holder.
			holder.mCartName.setBackgroundResource(0);
		}

		holder.mCartName.setText(item.Name);

		if (item.OrderList != null && item.OrderList.size() > 0)
		{
			// A new nested adapter is built on every bind, so it always carries the current
			// mCartUUID, callbacks and score.
			PersonalCartAdapter adapter = new PersonalCartAdapter(item.OrderList, mContext);
			adapter.cartUUID = mCartUUID;
			adapter.eventDismiss = eventDismiss;
			holder.mCartCount.setText(getProductCount(item.OrderList));
			adapter.mEvent = mEvent;
			adapter.Score = item.Score;
			RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
			holder.mRecyclerView.setHasFixedSize(true);
			holder.mRecyclerView.setLayoutManager(layoutManager);
			holder.mRecyclerView.setAdapter(adapter);
		}
		else
		{
			// Clearing the count and the adapter stops a recycled holder from showing the previous
			// cart's orders.
			holder.mCartCount.setText("");
			holder.mRecyclerView.setAdapter(null);
		}

		// Кнопка раскрытия видна, только если у первого заказа есть товар с фото
		if (item.OrderList == null || item.OrderList.size() <= 0 || item.OrderList.get(0).Item.size() <= 0 || item.OrderList.get(0).Item.get(0).PhotoUUID == null)
		{
			holder.mCartBtn.setVisibility(View.INVISIBLE);
		}
		else
		{
			holder.mCartBtn.setVisibility(View.VISIBLE);
		}

		// This sets visibility from isOpen first, so the loop below can override it to expanded.
		checkOnOpen(item, holder);

		// Forcing the list open here leaves item.isOpen unchanged, so the next tap toggles from
		// the stored flag.
		if (mCartUUID != null && item.OrderList != null)
		{
			for (GetCartOrder order : item.OrderList)
			{
				if (order.CartUUID != null && order.CartUUID.equals(mCartUUID))
				{
					holder.mRecyclerView.setVisibility(View.VISIBLE);
					holder.mCartBtn.setRotation(90f);
					break;
				}
			}
		}

		holder.itemView.setOnClickListener(view ->
		{
			// This must run before the visibility change so that the layout change is animated.
			TransitionManager.beginDelayedTransition(parent);

			item.isOpen = !item.isOpen;
			checkOnOpen(item, holder);

			if (scrollTo != null)
			{
				// The position passed is the one captured when this row was bound.
				scrollTo.select(position);
			}
		});
	}

	private void checkOnOpen(final OrderHistoryItems item, @NonNull final PersonalCartViewHolder holder)
	{
		// This uses the same photo test as the button visibility, so tapping a row whose button is
		// hidden never shows its list.
		if (item.isOpen && item.OrderList != null && item.OrderList.size() > 0 && item.OrderList.get(0).Item.size() > 0 && item.OrderList.get(0).Item.get(0).PhotoUUID != null)
		{
			holder.mRecyclerView.setVisibility(View.VISIBLE);
			holder.mCartBtn.setRotation(90f);
		}
		else
		{
			holder.mCartBtn.setRotation(0.0f);
			holder.mRecyclerView.setVisibility(View.GONE);
		}
	}

	public static class PersonalCartViewHolder extends RecyclerView.ViewHolder
	{
		public final Button mCartCount;
		public final ImageView mCartBtn;
		public final TextView mCartName;
		public final RecyclerView mRecyclerView;

		public PersonalCartViewHolder(View itemView)
		{
			super(itemView);

			mCartName = itemView.findViewById(R.id.cart_name);
			mCartCount = itemView.findViewById(R.id.cart_count);
			mCartBtn = itemView.findViewById(R.id.cart_btn);
			mRecyclerView = itemView.findViewById(R.id.product_list);
		}
	}

	/**
	 * Общее кол-во всех продуктов в списке
	 *
	 * @param orderList список заказов для расчета количества
	 * @return количество в виде строки
	 */
	private String getProductCount(List<GetCartOrder> orderList)
	{
		// Null quantities are skipped; orders with 2, null and 3 give "5", and an empty list gives
		// "0".
		int result = 0;
		for (GetCartOrder order : orderList)
		{
			if (order.WholeQuantity != null) result += order.WholeQuantity;
		}
		return String.valueOf(result);
	}

	@Override
	public int getItemCount()
	{
		return cartList.size();
	}
}
