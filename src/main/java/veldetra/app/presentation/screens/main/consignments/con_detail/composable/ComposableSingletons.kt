/*
 * Holds a composable lambda that draws the loading placeholder for the consignment detail screen:
 * one shimmer-brushed rounded block inside a padded full-size column.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail.composable

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import veldetra.app.presentation.components.VeldetraShimmer

/**
 * The AnimatedVisibilityScope receiver means the lambda is meant to be passed as
 * AnimatedVisibility content. Keeping it in an object lets every caller share one lambda instance.
 */
internal object ComposableSingletons {
    // Loading placeholder shown while the consignment details are loading
    internal var lambda1: @Composable AnimatedVisibilityScope.() -> Unit = {
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp)
        ) {
            // Top padding comes before background, so the shimmer fills only the lower 650dp of
            // the 700dp box and leaves a 50dp blank strip above it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(700.dp)
                    .padding(top = 50.dp)
                    .background(
                        brush = VeldetraShimmer(),
                        shape = RoundedCornerShape(6.dp)
                    )
            )

        }
    }
}
