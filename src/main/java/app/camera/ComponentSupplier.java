/*
 * Lazily yields one of three graph components from the controller's providers; kind is fixed at
 * construction and chooses which provider is asked on every invoke call.
 */
package app.camera;

import app.functions.Producer;

public final class ComponentSupplier implements Producer {
    public final CameraRequestController controller;
    public final int kind;

    public ComponentSupplier(CameraRequestController cameraRequestController, int kind) {
        this.kind = kind;
        this.controller = cameraRequestController;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return (GraphProcessor) this.controller.processorProvider.get();
            case 1:
                return (GraphListener) this.controller.listenerProvider.get();
            // Any kind other than 0 or 1 falls through to the state provider.
            default:
                return (GraphState) this.controller.stateProvider.get();
        }
    }
}
