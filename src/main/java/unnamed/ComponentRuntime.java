/*
 * Builds a dependency container from the components returned by each registrar, plus any non-null
 * extra components, with its own executor scheduler registered first. The constructor keys every
 * component by interface and by whether it is a value or a set contribution. It links direct
 * dependencies into a graph and peels nodes off until none remain, throwing
 * DependencyCycleException if some are left. Once the graph is acyclic, each component gets one
 * lazy provider: value components are indexed by interface in providersByClass, and set
 * contributions are grouped into one lazy set provider per interface. getProvider and
 * getSetProvider only read these maps after construction.
 */
package unnamed;

import com.google.firebase.components.DependencyCycleException;
import com.google.firebase.components.MissingDependencyException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * {@link ComponentContainer2} that resolves registered components and their dependencies.
 */
public class ComponentRuntime extends ComponentContainer2 {
  public static final int FLAG_NONE = 0;

  /**
   * One lazy provider per component, each wrapping a ComponentFactory that receives this runtime.
   */
  public final Map<Component<?>, LazyProvider<?>> components = new HashMap<>();
  public final Map<Class<?>, LazyProvider<?>> providersByClass = new HashMap<>();
  /**
   * Per interface, a single lazy provider whose set gathers every set contribution registered for
   * that interface.
   */
  public final Map<Class<?>, LazyProvider<Set<?>>> setProvidersByClass = new HashMap<>();

  public final ExecutorScheduler executorScheduler;

  public ComponentRuntime(
      Executor executor, Iterable<ComponentRegistrar> registrars, Component<?>... additionalComponents) {
    executorScheduler = new ExecutorScheduler(executor);

    List<Component<?>> allComponents = new ArrayList<>();
    // The runtime's scheduler is registered as a value component under three interfaces, so other
    // components can depend on it like any other.
    allComponents.add(
        Component.of(
            executorScheduler, ExecutorScheduler.class, Subscriber.class, Publisher.class));

    for (ComponentRegistrar registrar : registrars) {
      allComponents.addAll(registrar.getComponents());
    }

    for (Component<?> component : additionalComponents) {
      if (component != null) {
        allComponents.add(component);
      }
    }

    // Graph keys combine the interface with a set flag, so a value provider and set contributions
    // for the same interface land in separate buckets.
    Map<ClassFlagKey, Set<ComponentNode>> graph = new HashMap<>(allComponents.size());

    for (Component<?> component : allComponents) {
      ComponentNode componentNode = new ComponentNode(component);

      for (Class<?> anInterface : component.interfaces) {
        boolean isSet = !component.isValue();
        ClassFlagKey key = new ClassFlagKey(anInterface, isSet, null);
        if (!graph.containsKey(key)) {
          graph.put(key, new HashSet<>());
        }
        Set<ComponentNode> nodes = graph.get(key);
        // A value key may hold only one node, so a second value provider for the same interface
        // throws, while set keys accept any number of nodes.
        if (!nodes.isEmpty() && !isSet) {
          throw new IllegalArgumentException(
              String.format("Multiple components provide %s.", anInterface));
        }
        nodes.add(componentNode);
      }
    }

    // Attach dependencies/dependents after all graph nodes have been created
    for (Set<ComponentNode> componentNodes : graph.values()) {
      for (ComponentNode node : componentNodes) {
        for (Dependency dependency : node.component.dependencies) {
          // skip dependencies that are not injected directly
          if (dependency.injection != 0) {
            continue;
          }
          // Dependencies whose type and set flag match no registered key are left out of the graph
          // here; required ones are checked later against providersByClass.
          Set<ComponentNode> dependencyNodes =
              graph.get(
                  new ClassFlagKey(dependency.type, dependency.isSet(), null));
          if (dependencyNodes == null) {
            continue;
          }

          for (ComponentNode dependencyNode : dependencyNodes) {
            node.dependencies.add(dependencyNode);
            dependencyNode.dependents.add(node);
          }
        }
      }
    }

    // Counts processed nodes; the sort succeeds only if this count reaches the number of
    // components.
    int nodes = 0;
    Set<ComponentNode> allComponentNodes = new HashSet<>();
    for (Set<ComponentNode> value : graph.values()) {
      allComponentNodes.addAll(value);
    }

    Set<ComponentNode> roots = new HashSet<>();
    for (ComponentNode node : allComponentNodes) {
      if (node.isReady()) {
        roots.add(node);
      }
    }

    // Repeatedly take a node that no remaining node depends on and remove it from the dependents
    // of its dependencies. If not every component gets processed, there is at least one cycle.
    while (!roots.isEmpty()) {
      ComponentNode node = roots.iterator().next();
      roots.remove(node);

      nodes++;

      // With A depending on B, B holds A among its dependents, so B is rechecked with isReady only
      // after A is processed and removed from it.
      for (ComponentNode dependent : node.dependencies) {
        dependent.dependents.remove(node);

        if (dependent.isReady()) {
          roots.add(dependent);
        }
      }
    }

    if (nodes == allComponents.size()) {
      for (Component<?> resolvedComponent : allComponents) {
        components.put(
            resolvedComponent,
            new LazyProvider<>(new ComponentFactory(this, resolvedComponent)));
      }

      for (Map.Entry<Component<?>, LazyProvider<?>> entry : components.entrySet()) {
        Component<?> component = entry.getKey();
        if (component.isValue()) {
          LazyProvider<?> lazyProvider = entry.getValue();
          for (Class<?> anInterface : component.interfaces) {
            providersByClass.put(anInterface, lazyProvider);
          }
        }
      }

      for (Component<?> component : components.keySet()) {
        for (Dependency dependency : component.dependencies) {
          // A dependency with requirement 1 must have a value provider for its type, or
          // construction fails with MissingDependencyException naming the component.
          if (dependency.requirement == 1 && !providersByClass.containsKey(dependency.type)) {
            throw new MissingDependencyException(
                String.format(
                    "Unsatisfied dependency for component %s: %s", component, dependency.type));
          }
        }
      }

      // Set-contribution providers are grouped by interface before each group is wrapped, so two
      // components adding to the same interface share one SetFactory.
      Map<Class<?>, Set<LazyProvider<?>>> setsWithoutProvider = new HashMap<>();
      for (Map.Entry<Component<?>, LazyProvider<?>> entry : components.entrySet()) {
        Component<?> component = entry.getKey();
        if (!component.isValue()) {
          LazyProvider<?> lazyProvider = entry.getValue();
          for (Class<?> anInterface : component.interfaces) {
            if (!setsWithoutProvider.containsKey(anInterface)) {
              setsWithoutProvider.put(anInterface, new HashSet<>());
            }
            setsWithoutProvider.get(anInterface).add(lazyProvider);
          }
        }
      }

      for (Map.Entry<Class<?>, Set<LazyProvider<?>>> entry : setsWithoutProvider.entrySet()) {
        Set<LazyProvider<?>> providers = entry.getValue();
        setProvidersByClass.put(entry.getKey(), new LazyProvider<>(new SetFactory(providers)));
      }
    } else {
      List<Component<?>> cyclics = new ArrayList<>();
      for (ComponentNode componentNode : allComponentNodes) {
        // Only nodes left unready that still have dependencies are reported as part of the cycle.
        if (!componentNode.isReady() && !componentNode.dependencies.isEmpty()) {
          cyclics.add(componentNode.component);
        }
      }
      throw new DependencyCycleException(cyclics);
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T> Provider4<T> getProvider(Class<T> anInterface) {
    Objects.requireNonNull(anInterface, "Null interface requested.");
    // Returns null when no value component provides the interface.
    return (Provider4<T>) providersByClass.get(anInterface);
  }

  @Override
  public <T> Provider4<Set<T>> getSetProvider(Class<T> anInterface) {
    @SuppressWarnings("unchecked")
    Provider4<Set<T>> provider = (Provider4<Set<T>>) setProvidersByClass.get(anInterface);

    if (provider != null) {
      return provider;
    }

    // Unknown interfaces get a provider of an empty set rather than null, so callers can iterate
    // the result directly.
    return Collections::emptySet;
  }
}
