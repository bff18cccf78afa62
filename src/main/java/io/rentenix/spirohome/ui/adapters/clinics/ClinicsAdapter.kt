/*
 * Shows clinic links as one flat list, with pending link requests under a header counting them and
 * registered links under their own header. The constructor merges both lists into allData once and
 * tags each entry's cardType, and that value picks the view type, the holder created and how it is
 * bound. Request cards report accept or ignore through LinkRequestOnClickListener, and registered
 * cards report taps through RegisteredLinkOnClickListener; both listeners are optional and set
 * after construction.
 */
package io.rentenix.spirohome.ui.adapters.clinics

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.rentenix.spirohome.R
import io.rentenix.spirohome.application.ApplicationClass
import io.rentenix.spirohome.databinding.CardClinicRegisteredBinding
import io.rentenix.spirohome.databinding.CardClinicStickyBinding
import io.rentenix.spirohome.databinding.CardClinicsRequestBinding
import io.rentenix.spirohome.models.serviceModels.clinicLink.Link

class ClinicsAdapter(linkRequests: List<Link>, registeredLinks: List<Link>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Headers and bodies in display order; filled only in init, so positions stay fixed for the
     * adapter's life.
     */
    private val allData: ArrayList<Link> = arrayListOf()
    private var linkRequestOnClickListener: LinkRequestOnClickListener? = null
    private var registeredLinkOnClickListener: RegisteredLinkOnClickListener? = null
    private var requestCount = 0

    /**
     * A section is added only when its list is not empty, so an empty list gets no header.
     * Example: 2 requests and 3 registered links give a request header, 2 requests, a registered
     * header and 3 links, which is 7 rows with requestCount 2.
     */
    init {
        if (linkRequests.isNotEmpty()) {
            allData.add(Link(LINK_REQUEST_HEADER))
            // onEach sets cardType on the caller's own Link objects, which are then added as they
            // are, so the caller's lists see the change.
            allData.addAll(linkRequests.onEach { it.cardType = LINK_REQUEST_BODY })
            requestCount = linkRequests.size
        }
        if (registeredLinks.isNotEmpty()) {
            allData.add(Link(REGISTERED_LINK_HEADER))
            allData.addAll(registeredLinks.onEach { it.cardType = REGISTERED_LINK_BODY })
        }
    }

    fun setLinkRequestOnClickListener(linkRequestOnClickListener: LinkRequestOnClickListener) {
        this.linkRequestOnClickListener = linkRequestOnClickListener
    }

    fun setRegisteredLinkOnClickListener(registeredLinkOnClickListener: RegisteredLinkOnClickListener) {
        this.registeredLinkOnClickListener = registeredLinkOnClickListener
    }

    /**
     * cardType doubles as the view type, so it must be one of the four companion constants or
     * onCreateViewHolder throws.
     */
    override fun getItemViewType(position: Int): Int {
        return allData[position].cardType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Both headers share the sticky card layout and holder; onBindViewHolder tells them
            // apart by cardType.
            LINK_REQUEST_HEADER -> HeaderViewHolder(
                CardClinicStickyBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
            LINK_REQUEST_BODY -> LinkRequestViewHolder(
                CardClinicsRequestBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
            REGISTERED_LINK_HEADER -> HeaderViewHolder(
                CardClinicStickyBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
            REGISTERED_LINK_BODY -> RegisteredLinkViewHolder(
                CardClinicRegisteredBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
            else -> {
                // Reached for any cardType outside the four constants.
                throw RuntimeException("there is no type that matches the type $viewType + make sure your using types correctly")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = allData[position]
        when (holder) {
            is HeaderViewHolder -> {
                // The request header title is the count followed by the localised text, for
                // example "2 " and then the string; the registered header gets plain text with no
                // count.
                if (data.cardType == LINK_REQUEST_HEADER) {
                    val s =
                        "$requestCount ${ApplicationClass.getContext().getString(R.string.clinic_new_access_request)}"
                    holder.binding.tvTitle.text = s
                } else {
                    holder.binding.tvTitle.text =
                        ApplicationClass.getContext()
                            .getString(R.string.clinic_registered_clinics)
                }
            }
            is RegisteredLinkViewHolder -> {
                holder.binding.tvClinicName.text =
                    String.format("%s %s", data.staffName, data.staffSurname)
                holder.binding.tvClinicMail.text = data.staffEmail
                // The lambda reads allData at click time using the bound position, which still
                // matches the bound entry because allData never changes after init.
                holder.itemView.setOnClickListener {
                    registeredLinkOnClickListener?.onClick(allData[position])
                }
            }
            is LinkRequestViewHolder -> {
                holder.binding.tvClinicName.text =
                    String.format("%s %s", data.staffName, data.staffSurname)
                holder.binding.tvClinicMail.text = data.staffEmail
                // Accept sends true and ignore sends false, each with the same entry; nothing
                // happens if no listener is set.
                holder.binding.btnAccept.setOnClickListener {
                    linkRequestOnClickListener?.onClick(true, allData[position])
                }
                holder.binding.btnIgnore.setOnClickListener {
                    linkRequestOnClickListener?.onClick(false, allData[position])
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return allData.size
    }

    /**
     * Private codes used both as cardType values and as RecyclerView view types, so they must stay
     * distinct.
     */
    companion object {
        private const val LINK_REQUEST_HEADER = 1
        private const val LINK_REQUEST_BODY = 2
        private const val REGISTERED_LINK_HEADER = 3
        private const val REGISTERED_LINK_BODY = 4
    }

    inner class LinkRequestViewHolder(val binding: CardClinicsRequestBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class RegisteredLinkViewHolder(val binding: CardClinicRegisteredBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class HeaderViewHolder(val binding: CardClinicStickyBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface LinkRequestOnClickListener {
        fun onClick(isAccept: Boolean, healthCompanyUser: Link)
    }

    interface RegisteredLinkOnClickListener {
        fun onClick(healthCompanyUser: Link)
    }
}
