/*
 * Lists a game's terms-and-conditions entries in a RecyclerView, one row per element of
 * tncConditionsDTOs, each row showing a numbered index and the entry's text rendered from HTML.
 */
package com.base.gamification.ui.adapter

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.base.gamification.R
import com.base.gamification.api.model.TermsResponse

class TermsAdapter(context: Context, var termsList: TermsResponse.ResponseDetail) :
    RecyclerView.Adapter<TermsAdapter.ViewHolder>() {
    private val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var index: TextView? = view.findViewById(R.id.index)
        var termDesc: TextView? = view.findViewById(R.id.termDesc)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = inflater.inflate(R.layout.item_terms, parent, false)
        return ViewHolder(view)
    }

    /**
     * The count comes straight from the response detail, so an empty tncConditionsDTOs list shows
     * no rows.
     */
    override fun getItemCount(): Int {
        return termsList.tncConditionsDTOs.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The number column shows the entry's id followed by a period, e.g. id 3 is shown as "3.".
        holder.index!!.text = "${termsList.tncConditionsDTOs[position].id}."
        // Html.fromHtml turns markup in the terms string into styled text instead of showing the
        // tags.
        holder.termDesc!!.text = Html.fromHtml(termsList.tncConditionsDTOs[position].terms)
    }

}
