/*
 * ArrayList of SubCategoryItem whose size and removeAt overrides just delegate to ArrayList.
 */
package com.garvinix.models

import java.util.ArrayList

class SubCategoriesList: ArrayList<SubCategoryItem>(){
    override val size: Int
        get() = super.size

    override fun removeAt(index: Int):SubCategoryItem{
        return super.removeAt(index)
    }
}
