/*
 * Lists orders in a RecyclerView and can turn the last position into a paging footer that shows
 * either a spinner or an error. getItemViewType picks type 0 for an order row or type 1 for the
 * footer, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it. The
 * loadMoreEnabled, showError and errorMessage fields are the state shared by those calls. Callers
 * switch paging on and off with enableLoadMore and disableLoadMore, report failures through
 * setErrorState, and receive row taps through OnOrderClickListener.
 */
package com.lanlevio.architenterprise.adapter;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlevio.architenterprise.R;
import com.lanlevio.architenterprise.model.order.OrderModel;
import com.wang.avi.AVLoadingIndicatorView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class OrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<OrderModel> orders;
    private OnOrderClickListener orderClickListener;
    /**
     * Both flags start false, so until enableLoadMore is called every position is an order row,
     * and until setErrorState(true, ...) is called the footer shows its spinner.
     */
    private boolean loadMoreEnabled = false, showError = false;
    /**
     * Holds the last non-null message passed to setErrorState. If none was ever set, the footer
     * falls back to R.string.error_msg_unknown.
     */
    private String errorMessage;

    public OrderListAdapter(Context context, ArrayList<OrderModel> order_list) {
        this.context = context;
        this.orders = order_list;
    }


    /**
     * Reformats a yyyy-MM-dd HH:mm:ss timestamp as day-first dd-MM-yyyy with a 12-hour clock and
     * AM/PM marker, so a time of 14:30:00 becomes 02:30 PM followed by a trailing space. If
     * parsing fails, it prints the stack trace and returns null.
     */
    private String formatDate(String inputDate) {

        // The formatters are built on each call rather than shared. Both use the default locale
        // and time zone, so the AM/PM text follows the device locale.
        SimpleDateFormat inputDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat outputDateFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm a ");

        String outputText = null;

        try {
            outputText = outputDateFormat.format(inputDateFormat.parse(inputDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return outputText;

    }

    /*In most cases, this also represents the total number of items in the data set. A value of 0 indicates that no content can be displayed.*/
    @Override
    public int getItemCount() {
        return orders == null ? 0 : orders.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // The SDK level is read once so each status branch can check that Context.getColor, added
        // in API 23 (M), is available. On older devices the status text keeps its layout colour.
        int sdk = Build.VERSION.SDK_INT;

        OrderModel order = orders.get(position);
        // The holder is cast below according to this type, so the type must agree with the one
        // onCreateViewHolder used to build the holder at this position.
        int type = getItemViewType(position);
        if (type == 0) {
            MovieVH movieVH = (MovieVH) holder;
            // Each field is written only when its value is non-empty, so an empty value leaves
            // whatever text the TextView already holds.
            if (!TextUtils.isEmpty(order.getId())) {
                movieVH.txt_order_id.setText("Order Id # " + order.getId());
            }
            if (!TextUtils.isEmpty(order.getDate())) {
                movieVH.txt_order_date.setText("Order Date :- " + formatDate(order.getDate()));
            }
            if (!TextUtils.isEmpty(order.getGrandtotal())) {
                movieVH.txt_rs.setText("Order total :- ₹ " + order.getGrandtotal());
            }

            // Status codes are compared as strings: 1 is pending, 2 confirmed, 3 dispatched, 4
            // rejected and 5 closed, each with its own label and colour. Any other code leaves the
            // status view unchanged.
            if (!TextUtils.isEmpty(order.getStatus())) {
                //pending
                if (order.getStatus().equalsIgnoreCase("1")) {
                    movieVH.txt_order_status.setText("Pending Order");
                    if (sdk >= Build.VERSION_CODES.M) {
                        movieVH.txt_order_status.setTextColor(context.getColor(R.color.pending));
                    }
                }
                //confirm
                else if (order.getStatus().equalsIgnoreCase("2")) {
                    movieVH.txt_order_status.setText("Confirm Order");
                    if (sdk >= Build.VERSION_CODES.M) {
                        movieVH.txt_order_status.setTextColor(context.getColor(R.color.colorAccent));
                    }
                }
                //dispatched
                else if (order.getStatus().equalsIgnoreCase("3")) {
                    movieVH.txt_order_status.setText("Dispatched Order");
                    if (sdk >= Build.VERSION_CODES.M) {
                        movieVH.txt_order_status.setTextColor(context.getColor(R.color.conform));
                    }
                }
                //reject
                else if (order.getStatus().equalsIgnoreCase("4")) {
                    movieVH.txt_order_status.setText("Rejected Order");
                    if (sdk >= Build.VERSION_CODES.M) {
                        movieVH.txt_order_status.setTextColor(context.getColor(R.color.red));
                    }
                }
                //closed
                else if (order.getStatus().equalsIgnoreCase("5")) {
                    movieVH.txt_order_status.setText("Closed Order");
                    if (sdk >= Build.VERSION_CODES.M) {
                        movieVH.txt_order_status.setTextColor(context.getColor(R.color.off_prices));
                    }
                }
            }
            //payment method
            if (!TextUtils.isEmpty(order.getPaymentMethod())) {
                if (order.getPaymentMethod().equalsIgnoreCase("1")) {
                    movieVH.txt_payment_mode.setText("Cash On Delivery");
                } else if (order.getPaymentMethod().equalsIgnoreCase("2")) {
                    movieVH.txt_payment_mode.setText("Online Payment");
                } else if (order.getPaymentMethod().equalsIgnoreCase("3")) {
                    movieVH.txt_payment_mode.setText("Bank Transfer");
                }
            }


            movieVH.txt_shipping_details_title.setVisibility(View.GONE);
            movieVH.txt_trackshipment.setVisibility(View.GONE);


            // A new listener is attached on every bind and reports the position captured at that
            // bind. A tap does nothing when no listener has been registered.
            movieVH.card_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (orderClickListener != null) {
                        orderClickListener.onOrderClick(position);
                    }
                }
            });

        } else if (type == 1) {
            LoadMoreViewHolder loadMoreViewHolder = (LoadMoreViewHolder) holder;
            // The footer shows either the error block with its message or the spinner, because
            // each branch hides the other view.
            if (showError) {
                loadMoreViewHolder.errorLayout.setVisibility(View.VISIBLE);
                loadMoreViewHolder.progressBar.setVisibility(View.GONE);

                loadMoreViewHolder.errorText.setText(errorMessage != null ? errorMessage : context.getString(R.string.error_msg_unknown));

            } else {
                loadMoreViewHolder.errorLayout.setVisibility(View.GONE);
                loadMoreViewHolder.progressBar.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The footer takes the place of the last element of orders rather than following it. With
        // 5 orders and paging enabled, position 4 is type 1 and positions 0 to 3 are type 0. With
        // paging off, every position is type 0.
        return position == orders.size() - 1 && loadMoreEnabled ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        RecyclerView.ViewHolder viewHolder = null;

        switch (viewType) {
            case 0:
                View view_movieVH = layoutInflater.inflate(R.layout.list_my_order, parent, false);
                viewHolder = new MovieVH(view_movieVH);
                break;
            case 1:
                View view_loadMoreVh = layoutInflater.inflate(R.layout.item_progress, parent, false);
                viewHolder = new LoadMoreViewHolder(view_loadMoreVh);
                break;
        }
        return viewHolder;
    }

    public void enableLoadMore() {
        this.loadMoreEnabled = true;

    }

    public void disableLoadMore() {
        this.loadMoreEnabled = false;

    }

    public void setOrderClickListener(OnOrderClickListener orderClickListener) {
        this.orderClickListener = orderClickListener;
    }

    public interface OnOrderClickListener {
        void onOrderClick(int position);
    }

    /**
     * Stores the flag, then asks RecyclerView to rebind the last position, where the footer sits
     * when paging is on. The message is stored after notifyItemChanged, but the rebind happens on
     * a later layout pass, so the bind still sees the new text.
     */
    public void setErrorState(boolean show, String errorMessage) {
        this.showError = show;
        notifyItemChanged(orders.size() - 1);
        if (errorMessage != null)
            this.errorMessage = errorMessage;
    }

    /**
     * Footer holder that finds its spinner, retry button, message and error block by id, and
     * handles taps on both the button and the block.
     */
    protected class LoadMoreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private AVLoadingIndicatorView progressBar;
        private ImageButton retryButton;
        private TextView errorText;
        private LinearLayout errorLayout;

        public LoadMoreViewHolder(View itemView) {
            super(itemView);
            this.progressBar = itemView.findViewById(R.id.loadmore_progress);
            this.retryButton = itemView.findViewById(R.id.loadmore_retry);
            this.errorText = itemView.findViewById(R.id.loadmore_errortxt);
            this.errorLayout = itemView.findViewById(R.id.loadmore_errorlayout);

            this.retryButton.setOnClickListener(this);
            this.errorLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A tap on either view clears the error state with a null message. The footer then
            // rebinds showing the spinner, and the stored message is kept.
            switch (v.getId()) {
                case R.id.loadmore_retry:
                case R.id.loadmore_errorlayout:
                    setErrorState(false, null);
                    break;
            }
        }
    }


    /**
     * Holder for one order row. Its fields are package-visible so that the ViewBinding class in
     * this package can assign them when ButterKnife.bind runs in the constructor.
     */
    protected class MovieVH extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_order_date)
        TextView txt_order_date;

        @BindView(R.id.card_main)
        CardView card_main;

        @BindView(R.id.txt_order_id)
        TextView txt_order_id;

        @BindView(R.id.txt_rs)
        TextView txt_rs;

        @BindView(R.id.txt_order_status)
        TextView txt_order_status;

        @BindView(R.id.txt_shipping_details_title)
        TextView txt_shipping_details_title;

        @BindView(R.id.txt_trackshipment)
        TextView txt_trackshipment;

        @BindView(R.id.txt_payment_mode)
        TextView txt_payment_mode;

        public MovieVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
