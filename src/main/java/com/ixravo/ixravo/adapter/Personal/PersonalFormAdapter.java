/*
 * Shows one EditText per form field of a document and writes each edit straight back into the
 * field model in item, marking it changed. The keyboard type follows the field's type string, and
 * confirmed fields are read-only. The label colour shows the field's status and switches to green
 * or grey as the user types. Each holder keeps its current TextWatcher so it can be detached
 * before the holder is rebound to another field.
 */
package com.ixravo.ixravo.adapter.Personal;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import android.view.LayoutInflater;
import androidx.recyclerview.widget.RecyclerView;

import com.ixravo.ixravo.R;
import com.ixravo.ixravo.data.Config;
import com.ixravo.ixravo.model.Users.ReffDocumentLegalFModel;

import java.util.ArrayList;

public class PersonalFormAdapter extends RecyclerView.Adapter<PersonalFormAdapter.ViewHolder> {
    /**
     * PersonalDocumentItemAdapter assigns this list and reads edited values back from these same
     * objects.
     */
    public ArrayList<ReffDocumentLegalFModel> item = new ArrayList<>();

    @Override
    public PersonalFormAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.form_item, parent, false);
        return new PersonalFormAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PersonalFormAdapter.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final ReffDocumentLegalFModel form = item.get(position);

        // Known types set the keyboard; an unknown or null type leaves the input type the EditText
        // already had, which may come from a field this holder showed before.
        if (form.ReffDocumentLegalFieldType != null) {
            switch (form.ReffDocumentLegalFieldType) {
                case "number": {
                    holder.mFormValue.setInputType(InputType.TYPE_CLASS_NUMBER);
                    break;
                }
                case "phone": {
                    holder.mFormValue.setInputType(InputType.TYPE_CLASS_PHONE);
                    break;
                }
                case "text": {
                    holder.mFormValue.setInputType(InputType.TYPE_CLASS_TEXT);
                    break;
                }
                case "date": {
                    holder.mFormValue.setInputType(InputType.TYPE_CLASS_DATETIME);
                    break;
                }
                case "email": {
                    holder.mFormValue.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                    break;
                }
                default: {

                }
            }
        }

        // The hint joins name and description with a space; a null part shows as the text "null".
        holder.mFormValue.setHint(form.ReffDocumentLegalFieldName + " " + form.ReffDocumentLegalFieldDescr);
        // The previous watcher comes off before setText; otherwise filling in this value would
        // fire it and write the value, plus isChange, into the field the holder showed before.
        if (holder.mWatcher != null) {
            holder.mFormValue.removeTextChangedListener(holder.mWatcher);
        }
        holder.mFormValue.setText(form.ReffDocumentLegalFValue);
        // A confirmed field is disabled and not focusable; null or false keeps it editable.
        holder.mFormValue.setEnabled(form.Confirmed == null || !form.Confirmed);
        holder.mFormValue.setFocusable(form.Confirmed == null || !form.Confirmed);
        holder.mFormValue.setFocusableInTouchMode(form.Confirmed == null || !form.Confirmed);

        if (form.ReffDocumentLegalFieldName != null) {
            holder.mName.setText(Html.fromHtml(form.ReffDocumentLegalFieldName, Html.FROM_HTML_MODE_COMPACT));
        }

        // Null gives grey, false gives orange and true gives green; a rejected field turns red
        // over any of these.
        if (form.Confirmed == null) {
            holder.mName.setTextColor(Config.GREY);
        } else if (!form.Confirmed) {
            holder.mName.setTextColor(Config.ORANGE);
        } else {
            holder.mName.setTextColor(Config.GREEN);
        }

        if (form.Rejected) {
            holder.mName.setTextColor(Config.RED);
        }

        // This watcher is bound to this position's model: typing overwrites the value, sets
        // isChange and colours the label green when non-empty or grey when empty, replacing the
        // status colour.
        holder.mWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                form.ReffDocumentLegalFValue = String.valueOf(s);
                form.isChange = true;
                if (s.length() > 0) {
                    holder.mName.setTextColor(Config.GREEN);
                } else {
                    holder.mName.setTextColor(Config.GREY);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        holder.mFormValue.addTextChangedListener(holder.mWatcher);
    }

    @Override
    public int getItemCount() {
        return item.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final EditText mFormValue;
        final TextView mName;
        /**
         * The watcher currently attached to mFormValue; null until the first bind.
         */
        TextWatcher mWatcher;

        public ViewHolder(View itemView) {
            super(itemView);
            mFormValue = itemView.findViewById(R.id.form_value);
            mName = itemView.findViewById(R.id.form_name);
        }
    }
}
