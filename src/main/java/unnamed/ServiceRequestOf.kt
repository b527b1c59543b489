package unnamed

import com.jalvivik.core.networking.Link

/**
 * The id a service interaction of the edge log is kept under for a link: its address.
 */
fun serviceRequestOf(link: Link): String = link.href
