/*
 * Evaluates a condition string against an attribute map in two steps: tokenize turns the text into
 * Literal, Name and operator-string tokens, then Parser walks them by recursive descent, with `||`
 * binding loosest, then `&&`, then `!`, then comparisons. All the levels share the parser's cursor
 * `at`. A bad token, a missing operand or an unclosed parenthesis throws IllegalArgumentException,
 * which holds turns into false, as it does tokens left over after parsing. Comparisons are numeric
 * when both sides read as numbers, else by string order, and null equals only null.
 */
package unnamed

/**
 * Stand-in for the condition evaluator's expression engine (the tree holds only its models,
 * `com.evtetec.api.conditionevaluator.model`; no registry serves it, and the tree holds no
 * expression of the catalogue to show its language). A small evaluator of the common form:
 * attribute names (dotted names read a key of that name, else nested maps), literals (numbers,
 * quoted strings, true/false/null), comparisons `==` `!=` `<` `<=` `>` `>=`, `!`/`not`,
 * `&&`/`and`, `||`/`or` and parentheses. A bare name holds when its value is true, a non-zero
 * number or a non-empty string other than "false". A missing, empty or malformed expression
 * does not hold.
 */
object ExpressionEngine {
    fun holds(expression: String?, attributes: Map<String, *>): Boolean {
        if (expression.isNullOrBlank()) return false
        return try {
            val parser = Parser(tokenize(expression), attributes)
            val value = parser.or()
            parser.end() && truthy(value)
        } catch (e: IllegalArgumentException) {
            false
        }
    }

    private class Literal(val value: Any?)

    private val tokenPattern = Regex(
        """\s*(?:(-?\d+(?:\.\d+)?)|'([^']*)'|"([^"]*)"|(==|!=|<=|>=|&&|\|\||[<>!()])|([A-Za-z_$][\w.$-]*))"""
    )

    private fun tokenize(text: String): List<Any> {
        val tokens = mutableListOf<Any>()
        var at = 0
        while (at < text.length) {
            if (text.substring(at).isBlank()) break
            val match = tokenPattern.matchAt(text, at) ?: throw IllegalArgumentException("Unexpected input at $at: $text")
            val (number, single, double, symbol, name) = match.destructured
            tokens += when {
                number.isNotEmpty() -> Literal(number.toDouble())
                match.groups[2] != null -> Literal(single)
                match.groups[3] != null -> Literal(double)
                symbol.isNotEmpty() -> symbol
                else -> when (name) {
                    "true" -> Literal(true)
                    "false" -> Literal(false)
                    "null" -> Literal(null)
                    "and" -> "&&"
                    "or" -> "||"
                    "not" -> "!"
                    else -> Name(name)
                }
            }
            at = match.range.last + 1
        }
        return tokens
    }

    private class Name(val name: String)

    private class Parser(val tokens: List<Any>, val attributes: Map<String, *>) {
        var at = 0

        fun end() = at == tokens.size

        private fun take(symbol: String): Boolean =
            (at < tokens.size && tokens[at] == symbol).also { if (it) at++ }

        fun or(): Any? {
            var value: Any? = and()
            while (take("||")) {
                val right = and()
                value = truthy(value) || truthy(right)
            }
            return value
        }

        private fun and(): Any? {
            var value: Any? = not()
            while (take("&&")) {
                val right = not()
                value = truthy(value) && truthy(right)
            }
            return value
        }

        private fun not(): Any? = if (take("!")) !truthy(not()) else comparison()

        private fun comparison(): Any? {
            val left = operand()
            for (op in listOf("==", "!=", "<=", ">=", "<", ">")) {
                if (take(op)) return compare(left, op, operand())
            }
            return left
        }

        private fun operand(): Any? {
            if (at >= tokens.size) throw IllegalArgumentException("Missing operand")
            if (take("(")) {
                val value = or()
                if (!take(")")) throw IllegalArgumentException("Missing )")
                return value
            }
            return when (val token = tokens[at++]) {
                is Literal -> token.value
                is Name -> lookUp(token.name)
                else -> throw IllegalArgumentException("Unexpected $token")
            }
        }

        private fun lookUp(name: String): Any? {
            if (attributes.containsKey(name)) return attributes[name]
            var value: Any? = attributes
            for (segment in name.split('.')) {
                value = (value as? Map<*, *>)?.get(segment) ?: return null
            }
            return value
        }
    }

    private fun number(value: Any?): Double? = when (value) {
        is Number -> value.toDouble()
        is String -> value.toDoubleOrNull()
        else -> null
    }

    private fun compare(left: Any?, op: String, right: Any?): Boolean {
        val leftNumber = number(left)
        val rightNumber = number(right)
        val order: Int? = when {
            leftNumber != null && rightNumber != null -> leftNumber.compareTo(rightNumber)
            left == null || right == null -> null
            else -> left.toString().compareTo(right.toString())
        }
        return when (op) {
            "==" -> if (left == null || right == null) left == right else order == 0
            "!=" -> if (left == null || right == null) left != right else order != 0
            "<" -> order != null && order < 0
            "<=" -> order != null && order <= 0
            ">" -> order != null && order > 0
            else -> order != null && order >= 0
        }
    }

    private fun truthy(value: Any?): Boolean = when (value) {
        null -> false
        is Boolean -> value
        is Number -> value.toDouble() != 0.0
        is String -> value.isNotEmpty() && value != "false"
        is Collection<*> -> value.isNotEmpty()
        else -> true
    }
}
