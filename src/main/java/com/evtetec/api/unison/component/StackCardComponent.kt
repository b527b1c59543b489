package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.practical.StackCard
import unnamed.Component
import unnamed.xfd

/**
 * refresh is the only parameter with a default, which is null.
 */
@xfd(generateAdapter = true)
public data class StackCardComponent(
  public override val type: String,
  public override val data: StackCard,
  public val refresh: Updates? = null,
) : Component<StackCard>
