package veldetra.app.presentation.components

import androidx.annotation.DrawableRes
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource

/**
 * Drawable icon. Without a tint the drawable keeps its own colours (the logos are multi-coloured).
 * The screens name the drawable and the tint in several ways; the first one given is used.
 */
@Composable
fun VeldetraIcon(
    @DrawableRes id: Int? = null,
    modifier: Modifier = Modifier,
    tint: Color? = null,
    @DrawableRes iconId: Int? = null,
    @DrawableRes iconResId: Int? = null,
    @DrawableRes iconRes: Int? = null,
    @DrawableRes resId: Int? = null,
    @DrawableRes drawable: Int? = null,
    @DrawableRes drawableRes: Int? = null,
    @DrawableRes d: Int? = null,
    @DrawableRes vectorImageRes: Int? = null,
    @DrawableRes resource: Int? = null,
    @DrawableRes icon: Int? = null,
    color: Color? = null,
    iconColor: Color? = null,
    iconTint: Color? = null,
) {
    val drawableId = id ?: iconId ?: iconResId ?: iconRes ?: resId ?: drawable ?: drawableRes ?: d
        ?: vectorImageRes ?: resource ?: icon ?: return
    Icon(
        painter = painterResource(id = drawableId),
        contentDescription = null,
        modifier = modifier,
        tint = tint ?: color ?: iconColor ?: iconTint ?: Color.Unspecified
    )
}

/**
 * Vector icon, tinted with the content colour unless a tint is given.
 */
@Composable
fun VeldetraIcon(
    modifier: Modifier = Modifier,
    imageVector: ImageVector? = null,
    tint: Color? = null,
    vector: ImageVector? = null,
    vectorImageIcon: ImageVector? = null,
    buttonVector: ImageVector? = null,
    resource: ImageVector? = null,
    icon: ImageVector? = null,
    color: Color? = null,
    iconColor: Color? = null,
    iconTint: Color? = null,
) {
    val image = imageVector ?: vector ?: vectorImageIcon ?: buttonVector ?: resource ?: icon ?: return
    Icon(
        imageVector = image,
        contentDescription = null,
        modifier = modifier,
        tint = tint ?: color ?: iconColor ?: iconTint ?: LocalContentColor.current
    )
}
