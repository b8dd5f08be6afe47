/*
 * Shows Term entries as row_help rows in a RecyclerView. Each bind passes the term at that
 * position and this adapter to TermBindLambda, while onTermClick is held only on the adapter and
 * is not passed in the bind call.
 */
package com.zalvirex.showroom.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.zalvirex.showroom.R
import com.cybevel.core.exposed.models.Term
import unnamed.ItemTextBinding
import unnamed.bind

class TermsListAdapter(val terms: List<Term>, val onTermClick: (Term) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
 inner class TermViewHolder(val binding: ItemTextBinding) : RecyclerView.ViewHolder(binding.root)

 override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = TermViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.row_help, parent, false))
 override fun getItemCount(): Int = terms.size
 /**
  * terms[position] stays in range because getItemCount reports terms.size.
  */
 override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
  (holder as TermViewHolder).binding.bind(TermBindLambda(terms[position], this))
 }
}
