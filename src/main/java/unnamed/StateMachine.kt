/*
 * Runs a class-matched state machine. A Graph maps state matchers to per-state builders that hold
 * event handlers and enter/exit listeners. processEvent finds the current state's definition,
 * picks the first matching event handler and moves to the state it returns. Only the lookup and
 * the state update happen under the instance lock; transition listeners, then exit actions of the
 * old state, then entry actions of the new state run afterwards. Graphs are assembled through
 * StateMachineBuilder, normally via create, and the machine never alters them.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference

class StateMachine(
    private val graph: Graph
) {

    /**
     * AtomicReference 在其中是唯一可变字段。在多线程中使用AtomicReference。
     */
    private val currentStateRef = AtomicReference<Any>(graph.initialState)

    // 当前状态
    val currentState: Any get() = currentStateRef.get()

    /**
     * 查找与给定状态匹配的状态定义
     * @param state 要查找定义的状态
     * @return 第一个匹配的状态定义，找不到时抛出异常
     */
    private fun findStateDefinition(state: Any): Graph.GraphBuilder {
        // StateMatcher has no equals, so each matcher instance is its own key. When several
        // matchers accept the state, the one defined first wins, because toMap keeps the builder's
        // insertion order. A state with no matching definition throws IllegalStateException, which
        // propagates out of processEvent.
        return graph.stateDefinitions
            .filterKeys { it.matches(state) }
            .values
            .toList().firstOrNull()
            ?: error("Missing definition for state ${state.javaClass.simpleName}!")
    }

    /**
     * 根据当前状态的定义解析事件对应的转换
     * @param fromState 当前状态
     * @param event 待处理的事件
     * @return  无效转换 Transition.Invalid | 成功完成转移 Transition.Valid
     */
    private fun resolveTransition(fromState: Any, event: Any): Transition {
        // 当前状态定义中的事件匹配器到转换函数的映射
        val stateBuilders = findStateDefinition(fromState).stateBuilders

        // Handlers are tried in the order onEvent registered them, since stateBuilders is a
        // LinkedHashMap; the first matcher accepting the event decides, and later ones are never
        // consulted.
        stateBuilders.forEach { (matcher, builder) ->
            if (matcher.matches(event)) {
                // The handler runs while processEvent holds the lock; if it throws, the exception
                // propagates and the current state stays unchanged.
                val to = builder.invoke(fromState, event)
                // 成功完成转移 Transition.Valid
                return Transition.Valid(fromState, event, to.toState, to.sideEffect)
            }
        }
        // 没有匹配的事件，返回无效转换
        return Transition.Invalid(fromState, event)
    }

    /**
     * 执行进入状态时的监听器
     * @param toState 进入的新状态
     * @param event 引起转换的事件
     */
    private fun runEntryActions(toState: Any, event: Any) {
        // The target state must also have a matching definition; otherwise this throws after
        // currentStateRef already holds the new state.
        findStateDefinition(toState).enterListeners.forEach { it(toState, event) }
    }

    /**
     * 执行离开状态时的监听器
     * @param fromState 离开的旧状态
     * @param event 引起转换的事件
     */
    private fun runExitActions(fromState: Any, event: Any) {
        findStateDefinition(fromState).exitListeners.forEach { it(fromState, event) }
    }

    /**
     * 通知所有注册在 graph.onTransitionListeners 上的转换监听器。
     */
    private fun notifyTransitionListeners(transition: Transition) {
        graph.onTransitionListeners.forEach { it(transition) }
    }

    /**
     * 处理外界事件，返回转换结果
     */
    fun processEvent(event: Any): Transition {
        val transition: Transition
        // Reading the current state, resolving the transition and storing the result happen under
        // one lock, so two concurrent events cannot both start from the same state; currentState
        // reads the AtomicReference without locking.
        synchronized(this) {
            val fromState = currentStateRef.get()
            transition = resolveTransition(fromState, event)
            // 将状态转换到下一阶段
            if (transition is Transition.Valid) {
                currentStateRef.set(transition.toState)
            }
        }

        // 在同步块之外通知监听器并执行状态动作
        notifyTransitionListeners(transition)
        // Exit listeners run after the new state is already stored and after the transition
        // listeners. A transition whose target equals its source still runs both exit and entry
        // actions, while Invalid transitions notify listeners but run no actions.
        if (transition is Transition.Valid) {
            runExitActions(transition.fromState, event) // 旧状态退出动作
            runEntryActions(transition.toState, event) // 新状态进入动作
        }
        return transition
    }

    sealed class Transition {
        data class Valid(
            val fromState: Any,
            val event: Any,
            val toState: Any,
            val sideEffect: Any?
        ) : Transition()

        data class Invalid(
            val fromState: Any,
            val event: Any
        ) : Transition()
    }

    /**
     * 状态机使用的数据，都在此 Graph 中。
     */
    data class Graph(
        val initialState: Any,
        val stateDefinitions: Map<StateMatcher, GraphBuilder>,
        val onTransitionListeners: List<(Transition) -> Unit>
    ) {

        class GraphBuilder {

            val enterListeners = mutableListOf<(Any, Any) -> Unit>()
            val exitListeners = mutableListOf<(Any, Any) -> Unit>()

            /**
             * 事件匹配器到转换函数的映射
             */
            val stateBuilders = linkedMapOf<StateMatcher, (Any, Any) -> GraphBuilder.TransitionTo>()

            /**
             * 仅仅是一个元组：目标状态与副作用
             */
            data class TransitionTo(
                val toState: Any,
                val sideEffect: Any?
            )
        }
    }



    //========================= Builder 方式构建图 =========================
    class StateMachineBuilder(
        graph: Graph?
    ) {
        /**
         * Starting from an existing graph copies its initial state, definitions and listeners;
         * create passes null, so everything starts empty.
         */
        private var initialState: Any? = graph?.initialState
        private val stateDefinitions: MutableMap<StateMatcher, Graph.GraphBuilder> = mutableMapOf<StateMatcher, Graph.GraphBuilder>().apply {
            putAll(graph?.stateDefinitions ?: emptyMap())
        }
        private val transitionListeners = mutableListOf<(Transition) -> Unit>().apply {
            addAll(graph?.onTransitionListeners ?: emptyList())
        }

        fun initialState(initialState: Any) {
            this.initialState = initialState
        }

        /**
         * 为匹配的状态定义其事件处理，结果存入 stateDefinitions[stateMatcher]
         */
        fun defineState(
            stateMatcher: StateMatcher,
            stateBuilder: StateBuilder.() -> Unit
        ) {
            val builder = StateBuilder().apply(stateBuilder)
            // Defining again with the same matcher instance replaces the earlier builder. A new
            // matcher for the same class adds a second entry instead, and the earlier one keeps
            // winning lookups.
            stateDefinitions[stateMatcher] = builder.graphBuilder
        }

        fun build(): Graph {
            // requireNotNull throws IllegalArgumentException if initialState was never set; both
            // collections are copied, so later builder changes do not reach the Graph.
            return Graph(
                initialState = requireNotNull(initialState),
                stateDefinitions = stateDefinitions.toMap(),
                onTransitionListeners = transitionListeners.toList()
            )
        }

        inner class StateBuilder {
            internal val graphBuilder = Graph.GraphBuilder()

            /**
             *  定义匹配的事件及其转换函数
             */
            fun onEvent(
                stateMatcher: StateMatcher,
                transition: (state: Any, event: Any) -> Graph.GraphBuilder.TransitionTo
            ) {
                graphBuilder.stateBuilders[stateMatcher] = { state, event -> transition(state, event) }
            }

            /**
             * The target is passed as both state and toState; newTransitionTo drops the first, so
             * the result is just TransitionTo(toState, sideEffect).
             */
            fun transitionTo(
                toState: Any,
                sideEffect: Any? = null
            ): Graph.GraphBuilder.TransitionTo = newTransitionTo(
                toState,
                toState,
                sideEffect
            )

            // state 为调用时的当前状态，结果只取 toState
            fun newTransitionTo(
                state: Any,
                toState: Any,
                sideEffect: Any? = null
            ): Graph.GraphBuilder.TransitionTo = Graph.GraphBuilder.TransitionTo(
                toState,
                sideEffect
            )
        }
    }

    /**
     * 按类型匹配状态或事件
     */
    class StateMatcher(
        private val targetClass: Class<*>
    ) {

        /**
         * 谓词列表，全部满足才算匹配
         */
        private val predicates = listOf<(Any) -> Boolean>(
            { targetClass.isInstance(it) }
        )

        fun matches(state: Any): Boolean {
            // With only the isInstance predicate, a matcher for an interface or superclass accepts
            // every instance of its subtypes.
            return predicates.all { it(state) }
        }

        companion object {
            fun of(clazz: Class<*>): StateMatcher {
                return StateMachine.StateMatcher(clazz)
            }
        }
    }

    companion object {

        private fun createWithGraph(
            graph: Graph?,
            builder: StateMachineBuilder.() -> Unit
        ): StateMachine {
            return StateMachineBuilder(graph).apply(builder).build().let { StateMachine(it) }
        }

        fun create(builder: StateMachineBuilder.() -> Unit): StateMachine {
            // Runs the builder block on a fresh StateMachineBuilder, builds the Graph and wraps
            // it; the machine starts in the graph's initial state.
            val stateMachine = createWithGraph(null, builder)
            return stateMachine
        }
    }
}
