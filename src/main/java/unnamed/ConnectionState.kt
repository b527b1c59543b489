/*
 * Connection states; the error states carry the numeric code of a failed connect or disconnect.
 */
package unnamed

sealed interface ConnectionState {

    sealed class ErrorState(val errorCode: Int) : ConnectionState {

        data class Connect(val error: Int) : ErrorState(error)

        data class Disconnect(val error: Int) : ErrorState(error)

    }

}
