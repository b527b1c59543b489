package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.practical.Stack
import unnamed.Component
import unnamed.xfd

/**
 * refresh is the only parameter with a default, which is null.
 */
@xfd(generateAdapter = true)
public data class StackComponent(
  public override val type: String,
  public override val data: Stack,
  public val refresh: Updates? = null,
) : Component<Stack>
