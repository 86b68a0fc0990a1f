/*
 * Lets each subclass supply a layout id, inflates that layout into root, and then, once the view
 * exists, runs initView, observeModel and initData in that order.
 */
package com.example.doctor.fragment.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.eldaria.quweiceshi.R

/**
 *  说明：没有使用ViewModel的Fragment
 */
abstract class BaseModelFragment : Fragment() {

    protected abstract fun getLayoutId(): Int

    protected abstract fun initData()

    protected abstract fun observeModel()

    protected abstract fun initView()

    /**
     * Set in onCreateView, so it is only safe to read once the view has been created.
     */
    lateinit var root: View

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        root = inflater.inflate(getLayoutId(), container, false)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are prepared before observers and data loading, so work started in initData can
        // use them.
        initView()
        observeModel()
        initData()
    }

    /**
     * The layout must contain back and titleName views; the back arrow is hidden.
     */
    fun initTitle(title: String) {
        root.findViewById<ImageView>(R.id.back).visibility = View.GONE
        root.findViewById<TextView>(R.id.titleName).text = title
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
