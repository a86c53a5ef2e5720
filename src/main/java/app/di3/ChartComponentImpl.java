/*
 * Fragment-level component that fills chart and dialog fragments. Each instance creates five chart
 * factory providers. Each one is an IndexedProvider whose index picks the factory type, wrapped so
 * the first factory is kept and reused. The factories build chart helpers from a ChartContainer
 * and the application Context. View-model lookups go up to the activity component, and the other
 * fragments receive only retrofitInitializer from the app module's fileApi.
 */
package app.di3;

import app.contract.ui3.ActionSheetFragment;
import app.contract.ui3.AddCounterpartyDialogFragment;
import app.contract.ui3.ContractCountFragment;

import app.chart.tooltip.TooltipState;
import app.chart.tooltip.HighlightTooltipState;
import app.chart.tooltip.BarChartSetup;
import app.chart.tooltip.ChartDataHolder;
import app.chart.tooltip.LineSeriesAdder;

import app.chart.setup.ContractsFragment;

import com.zoho.charts.plot.container.ChartContainer;

import android.content.Context;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

public final class ChartComponentImpl extends ServiceComponent {

    // Creates the chart factory that belongs to the given index.
    public static final class IndexedProvider<T> implements Provider<T> {
        /**
         * id must be 0 to 4; it is not checked here, only when get() runs.
         */
        public IndexedProvider(ContractsAppModule app, int id) {
            this.appComponent = app;
            this.index = id;
        }

        public final ContractsAppModule appComponent;

        public final int index;

        /**
         * Each call returns a new anonymous factory that keeps only appComponent; the context is
         * fetched when create runs, not when the factory is made.
         */
        @Override
        public final T get() {
            int key = index;
            switch (key) {
                case 0:
                    // The cast is unchecked: the provider for index 0 must be typed as
                    // TooltipStateFactory, or a ClassCastException appears where the value is
                    // used. Indices 1 to 4 follow the same rule for their factory types.
                    return (T) new TooltipState.TooltipStateFactory() {
                        @Override
                        public final TooltipState create(ChartContainer chartContainer) {
                            // checkNotNullFromProvides throws NullPointerException if the module
                            // gave no context, so create never passes null to the helper
                            // constructor.
                            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextHolder);
                            Preconditions.checkNotNullFromProvides(context);
                            return new TooltipState(chartContainer, context);
                        }
                    };
                case 1:
                    return (T) new HighlightTooltipState.HighlightTooltipStateFactory() {
                        @Override
                        public final HighlightTooltipState create(ChartContainer chartContainer) {
                            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextHolder);
                            Preconditions.checkNotNullFromProvides(context);
                            return new HighlightTooltipState(chartContainer, context);
                        }
                    };
                case 2:
                    return (T) new BarChartSetup.BarChartSetupFactory() {
                        @Override
                        public final BarChartSetup create(ChartContainer chartContainer) {
                            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextHolder);
                            Preconditions.checkNotNullFromProvides(context);
                            return new BarChartSetup(chartContainer, context);
                        }
                    };
                case 3:
                    return (T) new ChartDataHolder.ChartDataHolderFactory() {
                        @Override
                        public final ChartDataHolder create(ChartContainer chartContainer) {
                            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextHolder);
                            Preconditions.checkNotNullFromProvides(context);
                            return new ChartDataHolder(chartContainer, context);
                        }
                    };
                case 4:
                    return (T) new LineSeriesAdder.LineSeriesAdderFactory() {
                        @Override
                        public final LineSeriesAdder create(ChartContainer chartContainer) {
                            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextHolder);
                            Preconditions.checkNotNullFromProvides(context);
                            return new LineSeriesAdder(chartContainer, context);
                        }
                    };
            }
            // Any other index, for example new IndexedProvider<>(app, 5).get(), ends here with an
            // AssertionError carrying that number.
            throw new AssertionError(key);
        }
    }

    public final ContractsAppModule appComponent;
    /**
     * Parent activity component; used only to forward getHiltInternalFactoryFactory.
     */
    public final ActivityComponentImpl activityComponent;

    /**
     * Wrapped in SingleCheck, so the first get() stores its factory and later calls on this
     * instance return it. SingleCheck does not lock, so first calls that race may each build one.
     */
    public final Provider<TooltipState.TooltipStateFactory> tooltipStateFactory;

    public final Provider<HighlightTooltipState.HighlightTooltipStateFactory> highlightTooltipStateFactory;

    public final Provider<BarChartSetup.BarChartSetupFactory> barChartSetupFactory;

    public final Provider<ChartDataHolder.ChartDataHolderFactory> chartDataHolderFactory;

    public final Provider<LineSeriesAdder.LineSeriesAdderFactory> lineSeriesAdderFactory;

    public ChartComponentImpl(ContractsAppModule app, ServiceComponentImpl serviceComponentImpl, ActivityComponentImpl parentComponent) {
        this.appComponent = app;
        this.activityComponent = parentComponent;
        // Each index must match its field's factory type; swapping two numbers still compiles but
        // fails with ClassCastException when the value is used.
        this.tooltipStateFactory = SingleCheck.provider(new IndexedProvider<>(app, 0));
        this.highlightTooltipStateFactory = SingleCheck.provider(new IndexedProvider<>(app, 1));
        this.barChartSetupFactory = SingleCheck.provider(new IndexedProvider<>(app, 2));
        this.chartDataHolderFactory = SingleCheck.provider(new IndexedProvider<>(app, 3));
        this.lineSeriesAdderFactory = SingleCheck.provider(new IndexedProvider<>(app, 4));
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Fragments get the activity's view-model key set; each call still builds a new map and
        // ActivityDeps in the activity component.
        return activityComponent.getHiltInternalFactoryFactory();
    }

    /**
     * Same fileApi provider that fills retrofitInitializer on CounterPartyFilterActivity and
     * AddOrEditContactsActivity.
     */
    @Override
    public final void inject(AddCounterpartyDialogFragment fragment) {
        fragment.retrofitInitializer = appComponent.fileApi.get();
    }

    @Override
    public final void inject(ContractsFragment fragment) {
        // Each field takes the factory fixed by the provider index. For example, barChartHelperFactory
        // receives the TooltipState factory from index 0.
        fragment.barChartHelperFactory = tooltipStateFactory.get();
        // Repeated inject calls on this same component reuse the stored factories, so fragments
        // injected through it share them.
        fragment.donutChartHelperFactory = highlightTooltipStateFactory.get();
        fragment.groupedBarChartHelperFactory = barChartSetupFactory.get();
        fragment.horizontalSingleGrupBarChartHelperFactory = chartDataHolderFactory.get();
        fragment.lineChartHelperFactory1 = lineSeriesAdderFactory.get();
    }

    @Override
    public final void inject(ActionSheetFragment fragment) {
        fragment.retrofitInitializer = appComponent.fileApi.get();
    }

    @Override
    public final void inject(ContractCountFragment fragment) {
        fragment.retrofitInitializer = appComponent.fileApi.get();
    }

}
