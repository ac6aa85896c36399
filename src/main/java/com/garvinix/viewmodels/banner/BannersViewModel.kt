/*
 * Holds the banner LiveData for the UI. It asks the repository once, during construction, and only
 * when the device is online; otherwise data stays an empty LiveData.
 */
package com.garvinix.viewmodels.banner

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garvinix.models.Banner
import com.garvinix.utils.Utility

class BannersViewModel(private val context: Context) : ViewModel() {
    private var bannersList: MutableLiveData<ArrayList<Banner>> = MutableLiveData()

    val data: MutableLiveData<ArrayList<Banner>>
        get() = bannersList

    init {
        if (Utility.isInternetAvailable(context)) {
            // Replaced before construction finishes, so any read of data sees the instance the
            // repository's callback fills.
            bannersList = BannerRepository.getMutableLiveData(context)
        }
    }
}
