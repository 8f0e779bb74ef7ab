package com.ixdezo.tv.compose

import androidx.activity.u
import androidx.collection.s
import androidx.compose.foundation.interaction.FocusInteractionKt
import androidx.compose.foundation.interaction.j
import androidx.compose.foundation.interaction.k
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.n0
import androidx.compose.foundation.layout.r0
import androidx.compose.foundation.layout.s0
import androidx.compose.material.o
import androidx.compose.material.u2
import androidx.compose.runtime.a1
import androidx.compose.runtime.e2
import androidx.compose.runtime.i
import androidx.compose.runtime.m
import androidx.compose.runtime.w
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.l
import androidx.compose.ui.node.ComposeUiNode
import buttons.BackButtonContent
import com.readysetinterview.my.R
import d0.D0
import theme.Dimens
import theme.Sizes
import theme.TextStyles
import tv.oneplusone.core.ui.tv.recycler.button.ProgressButtonState

// `changed` and `defaults` follow the Compose calling convention: each parameter owns a slot of
// bits in `changed`, and bit n of `defaults` asks for the default value of parameter n.

fun backButton(
    modifier: l?,
    onBtnClick: () -> Unit,
    composer: m,
    changed: Int,
    defaults: Int,
) {
    // Icon-only back button, sized from Sizes.backButton, whose background switches between two
    // color resources with focus. Only modifier (parameter 0) and onBtnClick (parameter 1) own
    // slots in changed and bits in defaults.
    var dirty = changed
    val groupComposer = composer.h(1426087197)
    val modifierDefault = defaults and 1
    var currentModifier = modifier
    if (modifierDefault != 0) {
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        // Slot 0 uses bits 1 and 2 (mask 6). It reads 6 when the default is taken, otherwise 4 or
        // 2 depending on groupComposer.U(modifier). A caller that already filled the slot keeps
        // its value.
        dirty = (if (groupComposer.U(modifier)) 4 else 2) or changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (groupComposer.F(onBtnClick)) 32 else 16)
    }
    // 0x13 keeps bit 0 and the low bit of each slot. 18 (0x12) means bit 0 is clear and both slots
    // read 2 or 6, never 4. Only then, and when groupComposer.i() also holds, is the body passed
    // over.
    if ((dirty and 0x13) == 18 && groupComposer.i()) {
        groupComposer.L()
    } else {
        if (modifierDefault != 0) {
            currentModifier = l.a
        }
        if (w.L()) {
            w.U(1426087197, dirty, -1, "com.ixdezo.tv.compose.BackButton (Buttons.kt:86)")
        }
        groupComposer.V(-2133159984)
        var remembered = groupComposer.D()
        if (remembered == m.a.a()) {
            remembered = j.a()
            groupComposer.t(remembered)
        }
        val interactionSource = remembered as k
        groupComposer.P()
        val focusState = FocusInteractionKt.a(interactionSource, groupComposer, 6)
        val sizedModifier = SizeKt.o(currentModifier, Sizes.backButton)
        val shape = v.g.c(Dimens.cornerRadius)
        val buttonDefaults = androidx.compose.material.k.a
        val backgroundColor: Long
        if (focusState.value as Boolean) {
            groupComposer.V(-1703029454)
            backgroundColor = c0.a.a(2131100636, groupComposer, 6)
            groupComposer.P()
        } else {
            groupComposer.V(-1702953070)
            backgroundColor = c0.a.a(2131100705, groupComposer, 6)
            groupComposer.P()
        }
        // The defaults value 340 (4 + 16 + 64 + 256) sets bits 2, 4, 6 and 8. So the false given
        // for parameter 2 and the nulls at 4, 6 and 8 are not used, and the callee's own defaults
        // apply. The changed value moves the onBtnClick slot down three bits, from 0x30 to 0x6,
        // because onBtnClick is parameter 0 there.
        o.g(
            onBtnClick,
            sizedModifier,
            false,
            interactionSource,
            null,
            shape,
            null,
            buttonDefaults.a(backgroundColor, 0L, 0L, 0L, groupComposer, androidx.compose.material.k.l shl 12, 14),
            null,
            BackButtonContent.icon(),
            groupComposer,
            ((dirty shr 3) and 0xe) or 0x30000c00,
            340,
        )
        if (w.L()) {
            w.T()
        }
    }
    // The re-run lambda passes the resolved modifier, changed with bit 0 set, and the original
    // defaults.
    val scope = groupComposer.k()
    if (scope != null) {
        val finalModifier = currentModifier
        scope.a { nextComposer: m, _: Int ->
            backButton(finalModifier, onBtnClick, nextComposer, a1.a(changed or 1), defaults)
        }
    }
}

/**
 * Focusable text button. Nine parameters own slots 0 to 8 in changed, three bits each from bit 1
 * upward. Defaults bits 0x1 to 0x80 substitute l.a, l.a, true, Dimens.buttonWidth, nothing,
 * TextStyles.button, null and null. Bit 0x100 only marks the onBtnClick slot.
 */
fun flatButton(
    modifier: l?,
    textModifier: l?,
    enabled: Boolean,
    width: Float,
    text: String,
    textStyle: D0?,
    colorRes: Int?,
    focusedColorRes: Int?,
    onBtnClick: () -> Unit,
    composer: m,
    changed: Int,
    defaults: Int,
) {
    var dirty = changed
    val groupComposer = composer.h(328022721)
    val modifierDefault = defaults and 1
    var currentModifier = modifier
    if (modifierDefault != 0) {
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        dirty = (if (groupComposer.U(modifier)) 4 else 2) or changed
    }
    val textModifierDefault = defaults and 2
    var currentTextModifier = textModifier
    if (textModifierDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (groupComposer.U(textModifier)) 32 else 16)
    }
    val enabledDefault = defaults and 4
    var currentEnabled = enabled
    if (enabledDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (groupComposer.a(enabled)) 256 else 128)
    }
    val widthDefault = defaults and 8
    var currentWidth = width
    if (widthDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (groupComposer.b(width)) 2048 else 1024)
    }
    if ((defaults and 0x10) != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        // Parameter n's slot is 6 shl 3n. For text, n = 4 gives 0x6000, with 16384 (4 shl 12) and
        // 8192 (2 shl 12) as the two outcomes.
        dirty = dirty or (if (groupComposer.U(text)) 16384 else 8192)
    }
    var currentTextStyle = textStyle
    // textStyle has no branch that fills its slot on default. When defaulted, its slot reads 65536
    // (2 shl 15), which still satisfies the skip test. Once the default style is computed, the
    // slot is cleared with 0x70000.inv() and left at 0.
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if ((defaults and 0x20) == 0 && groupComposer.U(textStyle)) 131072 else 65536)
    }
    val colorResDefault = defaults and 0x40
    var currentColorRes = colorRes
    if (colorResDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (groupComposer.U(colorRes)) 1048576 else 524288)
    }
    val focusedColorResDefault = defaults and 0x80
    var currentFocusedColorRes = focusedColorRes
    if (focusedColorResDefault != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (groupComposer.U(focusedColorRes)) 8388608 else 4194304)
    }
    if ((defaults and 0x100) != 0) {
        dirty = dirty or 0x6000000
    } else if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (groupComposer.F(onBtnClick)) 67108864 else 33554432)
    }
    // 0x2492493 keeps bit 0 plus bit 3n+1 of each of the nine slots. 38347922 (0x2492492) requires
    // bit 0 clear and every slot at 2 or 6.
    if ((dirty and 0x2492493) == 38347922 && groupComposer.i()) {
        groupComposer.L()
    } else {
        groupComposer.G()
        // With bit 0 of changed set and groupComposer.N() false, the defaults block is passed
        // over. The values handed in by the re-run lambda below are therefore kept rather than
        // recomputed.
        if ((changed and 1) != 0 && !groupComposer.N()) {
            groupComposer.L()
            if ((defaults and 0x20) != 0) {
                dirty = dirty and 0x70000.inv()
            }
        } else {
            if (modifierDefault != 0) {
                currentModifier = l.a
            }
            if (textModifierDefault != 0) {
                currentTextModifier = l.a
            }
            if (enabledDefault != 0) {
                currentEnabled = true
            }
            if (widthDefault != 0) {
                currentWidth = Dimens.buttonWidth
            }
            if ((defaults and 0x20) != 0) {
                currentTextStyle = TextStyles.button(groupComposer, 6)
                dirty = dirty and 0x70000.inv()
            }
            if (colorResDefault != 0) {
                currentColorRes = null
            }
            if (focusedColorResDefault != 0) {
                currentFocusedColorRes = null
            }
        }
        groupComposer.x()
        if (w.L()) {
            w.U(328022721, dirty, -1, "com.ixdezo.tv.compose.FlatButton (Buttons.kt:35)")
        }
        groupComposer.V(1397297154)
        var remembered = groupComposer.D()
        val composerCompanion = m.a
        if (remembered == composerCompanion.a()) {
            remembered = j.a()
            groupComposer.t(remembered)
        }
        val interactionSource = remembered as k
        groupComposer.P()
        val focusState = FocusInteractionKt.a(interactionSource, groupComposer, 6)
        groupComposer.V(1397301606)
        // 0xe000000 is the full three-bit slot of onBtnClick (7 shl 25), and 67108864 is 4 shl 24.
        // For any other slot value the stored wrapper is kept, and it still calls the onBtnClick
        // it captured.
        val onBtnClickChanged = (0xe000000 and dirty) == 67108864
        var click = groupComposer.D()
        if (onBtnClickChanged || click == composerCompanion.a()) {
            click = { onBtnClick() }
            groupComposer.t(click)
        }
        @Suppress("UNCHECKED_CAST")
        val onClick = click as () -> Unit
        groupComposer.P()
        val buttonModifier = SizeKt.g(SizeKt.h(currentModifier, currentWidth), 0.0f, 1, null)
        val shape = v.g.c(Dimens.cornerRadius)
        val buttonDefaults = androidx.compose.material.k.a
        val backgroundColor: Long
        if (focusState.value as Boolean) {
            groupComposer.V(367036366)
            // colorRes does double duty: it is the focused background here and the unfocused label
            // color in the content lambda. When it is null, each place falls back to its own fixed
            // resource.
            backgroundColor = c0.a.a(currentColorRes ?: 2131100636, groupComposer, 0)
            groupComposer.P()
        } else {
            groupComposer.V(367130048)
            backgroundColor = c0.a.a(2131100705, groupComposer, 6)
            groupComposer.P()
        }
        val disabledBackgroundColor: Long
        if (focusState.value as Boolean) {
            groupComposer.V(367260899)
            disabledBackgroundColor = c0.a.a(R.dimen.m3_carousel_debug_keyline_width, groupComposer, 6)
            groupComposer.P()
        } else {
            groupComposer.V(367334400)
            disabledBackgroundColor = c0.a.a(2131100705, groupComposer, 6)
            groupComposer.P()
        }
        val colors = buttonDefaults.a(
            backgroundColor, 0L, disabledBackgroundColor, 0L, groupComposer,
            androidx.compose.material.k.l shl 12, 10,
        )
        val focusedTextColorRes = currentFocusedColorRes
        val textColorRes = currentColorRes
        val labelModifier = currentTextModifier
        val labelStyle = currentTextStyle
        // The defaults value 336 (16 + 64 + 256) leaves bit 2 clear, so currentEnabled is the
        // value used. Mask 0x380 keeps the enabled slot in place because enabled is parameter 2 in
        // both calls.
        o.g(
            onClick,
            buttonModifier,
            currentEnabled,
            interactionSource,
            null,
            shape,
            null,
            colors,
            null,
            K.f.d(-1357531612, true, { _: r0, contentComposer: m, contentChanged: Int ->
                if ((contentChanged and 0x11) == 16 && contentComposer.i()) {
                    contentComposer.L()
                } else {
                    if (w.L()) {
                        w.U(-1357531612, contentChanged, -1, "com.ixdezo.tv.compose.FlatButton.<anonymous> (Buttons.kt:62)")
                    }
                    val verticalAlignment = androidx.compose.ui.e.a.h()
                    val horizontalArrangement = androidx.compose.foundation.layout.d.a.b()
                    val rowModifier = l.a
                    // Row layout node
                    val measurePolicy = n0.b(horizontalArrangement, verticalAlignment, contentComposer, 54)
                    val compositeKeyHash = s.a(i.b(contentComposer, 0))
                    val localMap = contentComposer.r()
                    val materializedModifier = ComposedModifierKt.e(contentComposer, rowModifier)
                    val node = ComposeUiNode.i
                    val nodeFactory = node.a()
                    if (!u.a(contentComposer.j())) {
                        i.d()
                    }
                    contentComposer.I()
                    if (contentComposer.f()) {
                        contentComposer.B(nodeFactory)
                    } else {
                        contentComposer.s()
                    }
                    val updater = e2.b(contentComposer)
                    e2.e(updater, measurePolicy, node.c())
                    e2.e(updater, localMap, node.e())
                    val setCompositeKeyHash = node.b()
                    if (updater.f() || updater.D() != compositeKeyHash) {
                        updater.t(compositeKeyHash)
                        updater.w(compositeKeyHash, setCompositeKeyHash)
                    }
                    e2.e(updater, materializedModifier, node.d())
                    val rowScope = s0.a
                    val focused = focusState.value as Boolean
                    val defaultTextColorRes = 2131100700
                    val textColor: Long
                    if (focused) {
                        contentComposer.V(-645696375)
                        // A focused label uses focusedColorRes, otherwise colorRes; either one
                        // being null falls back to 2131100700.
                        textColor = c0.a.a(focusedTextColorRes ?: defaultTextColorRes, contentComposer, 0)
                        contentComposer.P()
                    } else {
                        contentComposer.V(-645593796)
                        textColor = c0.a.a(textColorRes ?: defaultTextColorRes, contentComposer, 0)
                        contentComposer.P()
                    }
                    u2.l(
                        text, labelModifier, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, labelStyle, contentComposer, 0, 0, 65528,
                    )
                    contentComposer.v()
                    if (w.L()) {
                        w.T()
                    }
                }
            }, groupComposer, 54),
            groupComposer,
            (dirty and 0x380) or 0x30000c00,
            336,
        )
        if (w.L()) {
            w.T()
        }
    }
    val scope = groupComposer.k()
    if (scope != null) {
        // These hold the resolved values, defaults included. The lambda sends them back with the
        // original defaults and changed or 1, and it relies on the bit-0 branch above to keep
        // them.
        val finalModifier = currentModifier
        val finalTextModifier = currentTextModifier
        val finalEnabled = currentEnabled
        val finalWidth = currentWidth
        val finalTextStyle = currentTextStyle
        val finalColorRes = currentColorRes
        val finalFocusedColorRes = currentFocusedColorRes
        scope.a { nextComposer: m, _: Int ->
            flatButton(
                finalModifier, finalTextModifier, finalEnabled, finalWidth, text, finalTextStyle,
                finalColorRes, finalFocusedColorRes, onBtnClick, nextComposer, a1.a(changed or 1), defaults,
            )
        }
    }
}

/**
 * The same button, placed in a node that can also hold a progress indicator. state becomes IDLE
 * only through defaults bit 0x80; an explicit null is kept. null is neither IDLE nor LOADING, so
 * clicks are dropped while the label keeps its normal colors and no indicator shows.
 */
fun flatButtonWithProgress(
    modifier: l?,
    textModifier: l?,
    enabled: Boolean,
    width: Float,
    text: String,
    textStyle: D0?,
    onBtnClick: () -> Unit,
    state: ProgressButtonState?,
    colorRes: Int?,
    focusedColorRes: Int?,
    composer: m,
    changed: Int,
    defaults: Int,
) {
    var dirty = changed
    val groupComposer = composer.h(-1168401990)
    val modifierDefault = defaults and 1
    var currentModifier = modifier
    if (modifierDefault != 0) {
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        dirty = (if (groupComposer.U(modifier)) 4 else 2) or changed
    }
    val textModifierDefault = defaults and 2
    val currentTextModifier = textModifier
    var resolvedTextModifier = textModifier
    if (textModifierDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (groupComposer.U(currentTextModifier)) 32 else 16)
    }
    val enabledDefault = defaults and 4
    var currentEnabled = enabled
    if (enabledDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (groupComposer.a(enabled)) 256 else 128)
    }
    val widthDefault = defaults and 8
    var currentWidth = width
    if (widthDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (groupComposer.b(width)) 2048 else 1024)
    }
    if ((defaults and 0x10) != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (groupComposer.U(text)) 16384 else 8192)
    }
    var currentTextStyle = textStyle
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if ((defaults and 0x20) == 0 && groupComposer.U(textStyle)) 131072 else 65536)
    }
    if ((defaults and 0x40) != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (groupComposer.F(onBtnClick)) 1048576 else 524288)
    }
    val stateDefault = defaults and 0x80
    var currentState = state
    if (stateDefault != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (groupComposer.U(state)) 8388608 else 4194304)
    }
    val colorResDefault = defaults and 0x100
    var currentColorRes = colorRes
    if (colorResDefault != 0) {
        dirty = dirty or 0x6000000
    } else if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (groupComposer.U(colorRes)) 67108864 else 33554432)
    }
    val focusedColorResDefault = defaults and 0x200
    var currentFocusedColorRes = focusedColorRes
    if (focusedColorResDefault != 0) {
        dirty = dirty or 0x30000000
    } else if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (groupComposer.U(focusedColorRes)) 536870912 else 268435456)
    }
    // 306783378 is 0x12492492: bit 0 must be clear, and all ten slots (bit 3n+1 for n = 0..9) must
    // read 2 or 6.
    if ((dirty and 0x12492493) == 306783378 && groupComposer.i()) {
        groupComposer.L()
    } else {
        groupComposer.G()
        if ((changed and 1) != 0 && !groupComposer.N()) {
            groupComposer.L()
            if ((defaults and 0x20) != 0) {
                dirty = dirty and 0x70000.inv()
            }
        } else {
            if (modifierDefault != 0) {
                currentModifier = l.a
            }
            if (textModifierDefault != 0) {
                resolvedTextModifier = l.a
            }
            if (enabledDefault != 0) {
                currentEnabled = true
            }
            if (widthDefault != 0) {
                currentWidth = Dimens.buttonWidth
            }
            if ((defaults and 0x20) != 0) {
                currentTextStyle = TextStyles.button(groupComposer, 6)
                dirty = dirty and 0x70000.inv()
            }
            if (stateDefault != 0) {
                currentState = ProgressButtonState.IDLE
            }
            if (colorResDefault != 0) {
                currentColorRes = null
            }
            if (focusedColorResDefault != 0) {
                currentFocusedColorRes = null
            }
        }
        groupComposer.x()
        if (w.L()) {
            w.U(-1168401990, dirty, -1, "com.ixdezo.tv.compose.FlatButtonWithProgress (Buttons.kt:130)")
        }
        groupComposer.V(302044789)
        var remembered = groupComposer.D()
        val composerCompanion = m.a
        if (remembered == composerCompanion.a()) {
            remembered = j.a()
            groupComposer.t(remembered)
        }
        val interactionSource = remembered as k
        groupComposer.P()
        val focusState = FocusInteractionKt.a(interactionSource, groupComposer, 6)
        val heightModifier = SizeKt.h(currentModifier, currentWidth)
        // From here colorRes goes by textColorRes. It feeds the focused background below and the
        // unfocused label color.
        val textColorRes = currentColorRes
        val boxModifier = SizeKt.g(heightModifier, 0.0f, 1, null)
        val alignment = androidx.compose.ui.e.a
        // Box layout node holding the button and the progress indicator
        val boxMeasurePolicy = androidx.compose.foundation.layout.j.i(alignment.n(), false)
        val compositeKeyHash = s.a(i.b(groupComposer, 0))
        val localMap = groupComposer.r()
        val materializedModifier = ComposedModifierKt.e(groupComposer, boxModifier)
        val node = ComposeUiNode.i
        val nodeFactory = node.a()
        if (!u.a(groupComposer.j())) {
            i.d()
        }
        groupComposer.I()
        if (groupComposer.f()) {
            groupComposer.B(nodeFactory)
        } else {
            groupComposer.s()
        }
        val updater = e2.b(groupComposer)
        val labelModifier = resolvedTextModifier
        e2.e(updater, boxMeasurePolicy, node.c())
        e2.e(updater, localMap, node.e())
        val setCompositeKeyHash = node.b()
        if (updater.f() || updater.D() != compositeKeyHash) {
            updater.t(compositeKeyHash)
            updater.w(compositeKeyHash, setCompositeKeyHash)
        }
        e2.e(updater, materializedModifier, node.d())
        val boxScope = BoxScopeInstance.a
        groupComposer.V(2117051229)
        // The wrapper is rebuilt when the onBtnClick slot (mask 7 shl 19) reads 4 shl 18, or when
        // the state slot (mask 7 shl 22) reads 4 shl 21, or when nothing is stored yet. The state
        // key matters because the wrapper captures state by value. Without that key, a button that
        // left LOADING would keep dropping clicks, and one that entered LOADING would keep passing
        // them on.
        val clickInputsChanged = (0x380000 and dirty) == 1048576 || (0x1c00000 and dirty) == 8388608
        var click = groupComposer.D()
        if (clickInputsChanged || click == composerCompanion.a()) {
            // This is read once per rebuild, so the IDLE check uses the state from the last
            // rebuild, not the state at click time.
            val clickState = currentState
            // Clicks are only delivered while the button is idle
            click = {
                if (clickState == ProgressButtonState.IDLE) {
                    onBtnClick()
                }
            }
            groupComposer.t(click)
        }
        @Suppress("UNCHECKED_CAST")
        val onClick = click as () -> Unit
        groupComposer.P()
        val buttonModifier = SizeKt.e(currentModifier, 0.0f, 1, null)
        val shape = v.g.c(Dimens.cornerRadius)
        val buttonDefaults = androidx.compose.material.k.a
        val backgroundColor: Long
        if (focusState.value as Boolean) {
            groupComposer.V(1204531540)
            backgroundColor = c0.a.a(textColorRes ?: 2131100636, groupComposer, 0)
            groupComposer.P()
        } else {
            groupComposer.V(1204633158)
            backgroundColor = c0.a.a(2131100705, groupComposer, 6)
            groupComposer.P()
        }
        val disabledBackgroundColor: Long
        if (focusState.value as Boolean) {
            groupComposer.V(1204775913)
            disabledBackgroundColor = c0.a.a(R.dimen.m3_carousel_debug_keyline_width, groupComposer, 6)
            groupComposer.P()
        } else {
            groupComposer.V(1204857350)
            disabledBackgroundColor = c0.a.a(2131100705, groupComposer, 6)
            groupComposer.P()
        }
        val colors = buttonDefaults.a(
            backgroundColor, 0L, disabledBackgroundColor, 0L, groupComposer,
            androidx.compose.material.k.l shl 12, 10,
        )
        val buttonState = currentState
        val focusedTextColorRes = currentFocusedColorRes
        val labelStyle = currentTextStyle
        // As in flatButton, 336 leaves bit 2 clear so currentEnabled applies, and the enabled slot
        // passes through unshifted under 0x380.
        o.g(
            onClick,
            buttonModifier,
            currentEnabled,
            interactionSource,
            null,
            shape,
            null,
            colors,
            null,
            K.f.d(2117745303, true, { _: r0, contentComposer: m, contentChanged: Int ->
                if ((contentChanged and 0x11) == 16 && contentComposer.i()) {
                    contentComposer.L()
                } else {
                    if (w.L()) {
                        w.U(
                            2117745303, contentChanged, -1,
                            "com.ixdezo.tv.compose.FlatButtonWithProgress.<anonymous>.<anonymous> (Buttons.kt:163)",
                        )
                    }
                    val verticalAlignment = androidx.compose.ui.e.a.h()
                    val horizontalArrangement = androidx.compose.foundation.layout.d.a.b()
                    val rowModifier = l.a
                    // Row layout node
                    val rowMeasurePolicy = n0.b(horizontalArrangement, verticalAlignment, contentComposer, 54)
                    val rowKeyHash = s.a(i.b(contentComposer, 0))
                    val rowLocalMap = contentComposer.r()
                    val rowMaterializedModifier = ComposedModifierKt.e(contentComposer, rowModifier)
                    val rowNode = ComposeUiNode.i
                    val rowNodeFactory = rowNode.a()
                    if (!u.a(contentComposer.j())) {
                        i.d()
                    }
                    contentComposer.I()
                    if (contentComposer.f()) {
                        contentComposer.B(rowNodeFactory)
                    } else {
                        contentComposer.s()
                    }
                    val rowUpdater = e2.b(contentComposer)
                    e2.e(rowUpdater, rowMeasurePolicy, rowNode.c())
                    e2.e(rowUpdater, rowLocalMap, rowNode.e())
                    val setRowKeyHash = rowNode.b()
                    if (rowUpdater.f() || rowUpdater.D() != rowKeyHash) {
                        rowUpdater.t(rowKeyHash)
                        rowUpdater.w(rowKeyHash, setRowKeyHash)
                    }
                    e2.e(rowUpdater, rowMaterializedModifier, rowNode.d())
                    val rowScope = s0.a
                    val textColor: Long
                    // While LOADING, the label takes 2131100705 whatever the focus, the same
                    // resource the unfocused background uses. Any other state, null included, uses
                    // the focus-based ids.
                    if (buttonState != ProgressButtonState.LOADING) {
                        contentComposer.V(1957748667)
                        val focused = focusState.value as Boolean
                        var textColorId = 2131100700
                        if (focused) {
                            if (focusedTextColorRes != null) {
                                textColorId = focusedTextColorRes
                            }
                        } else if (textColorRes != null) {
                            textColorId = textColorRes
                        }
                        textColor = c0.a.a(textColorId, contentComposer, 0)
                        contentComposer.P()
                    } else {
                        contentComposer.V(1957968736)
                        textColor = c0.a.a(2131100705, contentComposer, 6)
                        contentComposer.P()
                    }
                    u2.l(
                        text, labelModifier, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, labelStyle, contentComposer, 0, 0, 65528,
                    )
                    contentComposer.v()
                    if (w.L()) {
                        w.T()
                    }
                }
            }, groupComposer, 54),
            groupComposer,
            (dirty and 0x380) or 0x30000c00,
            336,
        )
        groupComposer.V(2117104024)
        // Only LOADING shows the indicator, sized from o0.i.j(28). It is emitted after the button,
        // as the later child of the same node.
        if (buttonState == ProgressButtonState.LOADING) {
            androidx.compose.material.a1.e(
                boxScope.b(SizeKt.n(l.a, o0.i.j(28)), alignment.d()),
                c0.a.a(2131100672, groupComposer, 6),
                0.0f,
                0L,
                0,
                groupComposer,
                0,
                28,
            )
        }
        groupComposer.P()
        groupComposer.v()
        if (w.L()) {
            w.T()
        }
    }
    val scope = groupComposer.k()
    if (scope != null) {
        val finalModifier = currentModifier
        val finalTextModifier = resolvedTextModifier
        val finalEnabled = currentEnabled
        val finalWidth = currentWidth
        val finalTextStyle = currentTextStyle
        val finalState = currentState
        val finalColorRes = currentColorRes
        val finalFocusedColorRes = currentFocusedColorRes
        scope.a { nextComposer: m, _: Int ->
            flatButtonWithProgress(
                finalModifier, finalTextModifier, finalEnabled, finalWidth, text, finalTextStyle, onBtnClick,
                finalState, finalColorRes, finalFocusedColorRes, nextComposer, a1.a(changed or 1), defaults,
            )
        }
    }
}
