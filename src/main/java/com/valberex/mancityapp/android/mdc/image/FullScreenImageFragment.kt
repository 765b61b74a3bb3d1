/*
 * Shows one image full screen from a URL passed in the arguments by newInstance, with a
 * placeholder drawable while it loads. Tapping the background pops the back stack. Orientation is
 * unlocked in onCreate and locked to portrait again in onDestroy, so rotation is allowed only
 * while this fragment exists.
 */
package com.valberex.mancityapp.android.mdc.image

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.valberex.mancityapp.android.mdc.R
import com.valberex.mancityapp.android.mdc.databinding.FragmentFullscreenImageBinding
import com.cyralin.base.binding.CityBindingFragment
import com.cyralin.ui.databinding.loadImageWithPlaceholder
import com.cyralin.ui.extensions.bindBottomInsets
import com.cyralin.ui.extensions.bindImeInsets
import com.cyralin.ui.extensions.getDrawableCompat
import com.cyralin.ui.extensions.lockPortrait
import com.cyralin.ui.extensions.unlockOrientation

class FullScreenImageFragment : CityBindingFragment<FragmentFullscreenImageBinding>() {

    override val viewModel: FullScreenImageViewModel by viewModels()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentFullscreenImageBinding.inflate(inflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with lockPortrait in onDestroy; both steps run on every create and destroy.
        unlockOrientation()
    }

    override fun onBindingCreated(binding: FragmentFullscreenImageBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        // requireArguments throws if the fragment was built without arguments, so create it
        // through newInstance; a missing URL key falls back to an empty string.
        val imageUrl = requireArguments().getString(IMAGE_URL) ?: ""

        val placeHolderDrawable = binding.root.context.getDrawableCompat(R.drawable.ic_tile_placeholder)

        with(binding) {
            bindImeInsets(root)
            bindBottomInsets(fullscreenImage)
            fullscreenImage.loadImageWithPlaceholder(
                url = imageUrl,
                imagePlaceholder = placeHolderDrawable,
                false
            )

            // The method reference fits View.OnClickListener, which is why closeFragment takes a
            // View it never uses.
            backgroundImage.setOnClickListener(::closeFragment)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        lockPortrait()
    }

    private fun closeFragment(v: View) {
        // Popping removes this fragment, and its destruction then triggers the portrait lock in
        // onDestroy.
        parentFragmentManager.popBackStack()
    }

    companion object {

        fun newInstance(url: String): FullScreenImageFragment {
            return FullScreenImageFragment().apply {
                arguments = Bundle().apply {
                    putString(IMAGE_URL, url)
                }
            }
        }

        /**
         * The key is prefixed with the package name so it cannot clash with other argument keys in
         * the bundle.
         */
        private const val IMAGE_URL = "com.valberex.mancityapp.android.mdc.image.IMAGE_URL"
    }
}
