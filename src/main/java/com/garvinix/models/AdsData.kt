/*
 * A typed ArrayList of AdsDataItem entries. Each override only calls the ArrayList version, so it
 * behaves exactly as a plain ArrayList.
 */
package com.garvinix.models

class AdsData : ArrayList<AdsDataItem>(){
    override fun contains(element: AdsDataItem): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun indexOf(element: AdsDataItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: AdsDataItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: AdsDataItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): AdsDataItem {
        return super.removeAt(index)
    }
}
