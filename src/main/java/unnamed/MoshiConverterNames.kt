package unnamed

// Moshi's converter-method annotations under the names the tree gives them (OperationAdapter).
typealias FromJsonConverter = com.squareup.moshi.FromJson
typealias ToJsonConverter = com.squareup.moshi.ToJson
