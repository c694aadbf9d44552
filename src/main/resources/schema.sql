-- PCS tables. Every statement is idempotent, so the script runs at every start.
-- Each area keeps its tables under its own heading.

-- ===== Purchase plans, PO lines, logistics bills, unload costs =====
CREATE TABLE IF NOT EXISTS pcs_po_line (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    po_id BIGINT NOT NULL,
    po_code VARCHAR(64),
    sku_code VARCHAR(64),
    sku_name VARCHAR(255),
    barcode VARCHAR(64),
    spec_name VARCHAR(255),
    sku_type INT,
    quantity INT,
    unit_price DECIMAL(18, 4),
    package_num INT,
    line_status INT DEFAULT 1,
    is_delete INT DEFAULT 0,
    create_time TIMESTAMP DEFAULT CURRENT_TIMESTAMP
);
CREATE INDEX IF NOT EXISTS idx_pcs_po_line_po ON pcs_po_line (po_id);
CREATE TABLE IF NOT EXISTS pcs_po_plan (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    pop_code VARCHAR(64) UNIQUE,
    po_id BIGINT NOT NULL,
    po_code VARCHAR(64),
    supplier_id BIGINT,
    supplier_email VARCHAR(255),
    warehouse_code VARCHAR(64),
    pop_status VARCHAR(32),
    flower_flag INT DEFAULT 0,
    task_code VARCHAR(64),
    operator_id BIGINT,
    operator_name VARCHAR(64),
    push_via INT DEFAULT 0,
    via_info VARCHAR(255),
    warn_flag INT DEFAULT 0,
    waste_mailed INT DEFAULT 0,
    total_quantity INT,
    received_quantity INT,
    planed_receive_date DATE,
    receive_time TIMESTAMP,
    remark VARCHAR(500),
    create_time TIMESTAMP DEFAULT CURRENT_TIMESTAMP,
    update_time TIMESTAMP
);
CREATE INDEX IF NOT EXISTS idx_pcs_po_plan_po ON pcs_po_plan (po_id);
CREATE TABLE IF NOT EXISTS pcs_po_plan_line (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    po_plan_id BIGINT NOT NULL,
    pop_code VARCHAR(64),
    po_id BIGINT,
    po_line_id BIGINT,
    sku_code VARCHAR(64),
    sku_name VARCHAR(255),
    barcode VARCHAR(64),
    sku_type INT,
    quantity INT,
    received_quantity INT DEFAULT 0,
    closed_quantity INT DEFAULT 0,
    waste_quantity INT DEFAULT 0,
    volume DECIMAL(18, 4),
    unit_price DECIMAL(18, 4),
    line_status INT,
    create_time TIMESTAMP DEFAULT CURRENT_TIMESTAMP
);
CREATE INDEX IF NOT EXISTS idx_pcs_po_plan_line_plan ON pcs_po_plan_line (po_plan_id);
CREATE TABLE IF NOT EXISTS pcs_po_plan_cost (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    po_plan_id BIGINT NOT NULL,
    pop_code VARCHAR(64),
    po_id BIGINT,
    cost_type VARCHAR(32),
    amount DECIMAL(18, 4),
    currency VARCHAR(16),
    status INT,
    payment_request_id BIGINT,
    remark VARCHAR(500),
    operator_id BIGINT,
    create_time TIMESTAMP DEFAULT CURRENT_TIMESTAMP
);
CREATE TABLE IF NOT EXISTS pcs_po_plan_unload_cost (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    po_plan_id BIGINT NOT NULL,
    pop_code VARCHAR(64),
    total_volume DECIMAL(18, 4),
    unit_price DECIMAL(18, 4),
    plan_cost DECIMAL(18, 4),
    real_cost DECIMAL(18, 4),
    time_consume INT,
    worker_number INT,
    unload_time_begin VARCHAR(32),
    unload_time_end VARCHAR(32)
);
CREATE TABLE IF NOT EXISTS pcs_po_plan_logistics_bill (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    po_plan_id BIGINT,
    pop_code VARCHAR(64),
    po_id BIGINT,
    logistics_company VARCHAR(128),
    bill_no VARCHAR(64),
    bill_status INT,
    ship_date DATE,
    remark VARCHAR(500),
    create_time TIMESTAMP DEFAULT CURRENT_TIMESTAMP
);

-- ===== Payments and finance =====

-- ===== Production =====
CREATE TABLE IF NOT EXISTS prdc_recipe (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(255),
    sku_code VARCHAR(64) NOT NULL,
    job_type INT,
    work_hour DECIMAL(18, 4),
    is_split INT DEFAULT 0,
    warehouse_code VARCHAR(64),
    remark VARCHAR(500),
    create_operator_id BIGINT,
    create_operator_name VARCHAR(64),
    create_time TIMESTAMP,
    update_time TIMESTAMP
);
CREATE TABLE IF NOT EXISTS prdc_recipe_material (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    recipe_id BIGINT NOT NULL,
    sku_code VARCHAR(64) NOT NULL,
    quantity INT NOT NULL,
    remark VARCHAR(500)
);
CREATE TABLE IF NOT EXISTS prdc_recipe_sku (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    code VARCHAR(64) NOT NULL,
    recipe_id BIGINT NOT NULL,
    operator_id BIGINT,
    create_time TIMESTAMP
);
CREATE TABLE IF NOT EXISTS prdc_job (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    code VARCHAR(64) UNIQUE,
    recipe_id BIGINT,
    plan_status INT NOT NULL,
    job_type INT,
    sku_code VARCHAR(64) NOT NULL,
    sku_b_u VARCHAR(64),
    est_quantity INT NOT NULL,
    finished_quantity INT DEFAULT 0,
    finished_damaged_quantity INT DEFAULT 0,
    processing_amount INT DEFAULT 0,
    assigned_number INT,
    priority INT,
    warehouse_code VARCHAR(64),
    physical_warehouse_code VARCHAR(64),
    in_processing_warehouse INT,
    is_jit VARCHAR(8),
    est_done_date TIMESTAMP,
    est_start_date TIMESTAMP,
    planed_delivery_date VARCHAR(32),
    create_operator_id BIGINT,
    create_operator_name VARCHAR(64),
    confirm_operator_id BIGINT,
    confirm_operator_name VARCHAR(64),
    create_time TIMESTAMP,
    confirm_time TIMESTAMP,
    finish_time TIMESTAMP,
    reference_code VARCHAR(64),
    package_code VARCHAR(64),
    customer_code VARCHAR(64),
    customization INT DEFAULT 0,
    customization_content VARCHAR(1000),
    remark VARCHAR(1000),
    damage_remark VARCHAR(500),
    auto_complete VARCHAR(8),
    sales_country INT,
    sales_country_name VARCHAR(64),
    suite_id INT,
    suite_name VARCHAR(255),
    link_status INT,
    move_stock_done INT DEFAULT 0,
    transport_status INT
);
CREATE TABLE IF NOT EXISTS prdc_job_line (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    job_id BIGINT NOT NULL,
    sku_code VARCHAR(64) NOT NULL,
    unit_quantity INT,
    quantity INT NOT NULL,
    occupy_quantity INT DEFAULT 0,
    real_consume_amount INT,
    warehouse_code VARCHAR(64),
    remark VARCHAR(500),
    create_time TIMESTAMP
);
CREATE TABLE IF NOT EXISTS prdc_job_task (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    job_id BIGINT NOT NULL,
    task_no INT NOT NULL,
    quantity INT,
    finished_quantity INT,
    damaged_quantity INT,
    status INT,
    start_time TIMESTAMP,
    finish_time TIMESTAMP,
    UNIQUE (job_id, task_no)
);
CREATE TABLE IF NOT EXISTS prdc_pre_job (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    code VARCHAR(64) UNIQUE,
    recipe_id BIGINT NOT NULL,
    sku_code VARCHAR(64),
    warehouse_code VARCHAR(64),
    physical_warehouse_code VARCHAR(64),
    quantity INT NOT NULL,
    status INT NOT NULL,
    channel VARCHAR(16),
    job_id BIGINT,
    job_code VARCHAR(64),
    close_reason VARCHAR(500),
    diff_alerted INT DEFAULT 0,
    est_done_date TIMESTAMP,
    remark VARCHAR(500),
    create_operator_id BIGINT,
    create_time TIMESTAMP
);
CREATE TABLE IF NOT EXISTS prdc_pre_job_line (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    pre_job_id BIGINT NOT NULL,
    sku_code VARCHAR(64) NOT NULL,
    quantity INT NOT NULL
);

-- ===== Certificates =====

-- ===== Labels, barcodes, pricing, SKU side tasks =====

-- ===== Flower delivery =====
CREATE TABLE IF NOT EXISTS pcs_flower_delivery (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    sku_id BIGINT,
    sku_code VARCHAR(64) NOT NULL UNIQUE,
    sku_name VARCHAR(255),
    delivery_day INT,
    delivery_times INT,
    send_date DATE,
    sales_number INT,
    sold_number INT,
    current_recipe_id BIGINT,
    cutoff_day INT,
    cutoff_time VARCHAR(32),
    useable_statue INT,
    recipe_id BIGINT,
    send_week_day INT,
    send_week_day_name VARCHAR(32),
    send_times INT,
    recipe VARCHAR(255),
    relate_sku VARCHAR(255),
    useable_state INT DEFAULT 0,
    cut_off_week_day INT,
    cut_off_time VARCHAR(32),
    is_stock_balance INT,
    safe_stock INT,
    producer INT,
    delivery_interval INT
);
CREATE TABLE IF NOT EXISTS pcs_flower_delivery_recipe (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    sku_code VARCHAR(64) NOT NULL,
    sku_name VARCHAR(255),
    recipe_id BIGINT,
    recipe_name VARCHAR(255),
    receive_day DATE,
    send_day DATE,
    cut_off_time TIMESTAMP,
    plan_quantity INT DEFAULT 0,
    sold_quantity INT DEFAULT 0,
    tmall_plan_quantity INT DEFAULT 0,
    tmall_sold_quantity INT DEFAULT 0,
    history_sold_quantity INT,
    tmall_history_sold_quantity INT,
    actual_send_quantity INT,
    should_send_quantity INT,
    useable_state INT DEFAULT 1,
    finish_state INT DEFAULT 0
);
CREATE TABLE IF NOT EXISTS pcs_flower_recipe_sku (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    recipe_id BIGINT NOT NULL,
    sku_code VARCHAR(64) NOT NULL,
    quantity INT,
    useable_state INT DEFAULT 1
);
CREATE TABLE IF NOT EXISTS pcs_flower_recipe_material (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    phy_wh_code VARCHAR(64) NOT NULL,
    flower_code VARCHAR(64) NOT NULL,
    sku_code VARCHAR(64) NOT NULL,
    sku_name VARCHAR(255),
    quantity INT,
    file_name VARCHAR(255)
);
CREATE TABLE IF NOT EXISTS pcs_flower_mon_capa_setting (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    sku_code VARCHAR(64) NOT NULL,
    phy_wh_code VARCHAR(64) NOT NULL,
    city_id INT NOT NULL,
    plan_date DATE NOT NULL,
    capacity_quantity INT DEFAULT 0,
    task_quantity INT DEFAULT 0,
    production_type INT,
    update_user VARCHAR(64),
    update_time TIMESTAMP,
    UNIQUE (sku_code, phy_wh_code, city_id, plan_date)
);
CREATE TABLE IF NOT EXISTS pcs_flower_monthly_capacity_log (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    setting_id BIGINT,
    sku_code VARCHAR(64),
    phy_wh_code VARCHAR(64),
    city_id INT,
    plan_date DATE,
    old_quantity INT,
    new_quantity INT,
    operator VARCHAR(64),
    create_time TIMESTAMP
);
CREATE TABLE IF NOT EXISTS pcs_po_flower (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    po_flower_code VARCHAR(64),
    phy_wh_code VARCHAR(64),
    supplier_id BIGINT,
    po_id BIGINT,
    status INT,
    expect_receive_time TIMESTAMP,
    receive_time TIMESTAMP,
    remark VARCHAR(500),
    create_user_id BIGINT,
    create_time TIMESTAMP
);
CREATE TABLE IF NOT EXISTS pcs_po_flower_apply_channel (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    po_flower_id BIGINT NOT NULL,
    apply_channel_code VARCHAR(64),
    apply_channel_name VARCHAR(255),
    delivery_type INT,
    freight DECIMAL(18, 4),
    adjust_amount DECIMAL(18, 4),
    receive_remark VARCHAR(500),
    deleted INT DEFAULT 0
);
CREATE TABLE IF NOT EXISTS pcs_po_flower_detail (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    po_flower_id BIGINT NOT NULL,
    apply_channel_id BIGINT,
    apply_channel_code VARCHAR(64),
    sku_code VARCHAR(64),
    sku_name VARCHAR(255),
    sku_kind_desc VARCHAR(255),
    sku_specification VARCHAR(255),
    sku_min_unit_quantity INT,
    place_of_origin VARCHAR(64),
    place_of_origin_desc VARCHAR(255),
    sku_img_url VARCHAR(500),
    plan_sku_price DECIMAL(18, 4),
    plan_quantity INT,
    receive_sku_price DECIMAL(18, 4),
    receive_nondefective_quantity INT,
    receive_defective_quantity INT,
    receive_over_quantity INT,
    append_remark VARCHAR(500),
    receive_time TIMESTAMP,
    receive_user_id BIGINT,
    deleted INT DEFAULT 0
);
CREATE TABLE IF NOT EXISTS pcs_po_flower_monthly_budget (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    phy_wh_code VARCHAR(64) NOT NULL,
    budget_month VARCHAR(7) NOT NULL,
    apply_channel_code VARCHAR(64),
    budget_amount DECIMAL(18, 4),
    update_user VARCHAR(64),
    update_time TIMESTAMP
);

-- ===== Flower purchasing =====
CREATE TABLE IF NOT EXISTS pcs_purchase_flower (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    code VARCHAR(64) NOT NULL UNIQUE,
    name_cn VARCHAR(255),
    name_en VARCHAR(255),
    type INT,
    unit VARCHAR(32),
    unit_price DECIMAL(18, 4),
    supplier_code VARCHAR(64),
    status INT,
    remark VARCHAR(500),
    create_time TIMESTAMP,
    update_time TIMESTAMP
);
CREATE TABLE IF NOT EXISTS pcs_purchase_flower_supplier (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    supplier_code VARCHAR(64) NOT NULL UNIQUE,
    supplier_name VARCHAR(255),
    contact VARCHAR(64),
    phone VARCHAR(64),
    address VARCHAR(500),
    status INT,
    remark VARCHAR(500),
    create_time TIMESTAMP,
    update_time TIMESTAMP
);
CREATE TABLE IF NOT EXISTS pcs_purchase_flower_achievement (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    check_in_date DATE NOT NULL,
    channel_code VARCHAR(64) NOT NULL,
    channel_name VARCHAR(255),
    sale_type VARCHAR(16),
    purchase_flower_code VARCHAR(64),
    purchase_flower_name_cn VARCHAR(255),
    supplier_code VARCHAR(64),
    quantity INT,
    scrap_quantity INT,
    amount DECIMAL(18, 4) NOT NULL,
    flower_cost DECIMAL(18, 4),
    target_amount DECIMAL(18, 4),
    create_user VARCHAR(64),
    create_time TIMESTAMP
);
CREATE TABLE IF NOT EXISTS pcs_purchase_flower_plan (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    plan_date DATE,
    channel_code VARCHAR(64),
    channel_name VARCHAR(255),
    purchase_flower_code VARCHAR(64),
    purchase_flower_name_cn VARCHAR(255),
    supplier_code VARCHAR(64),
    plan_quantity INT,
    unit_price DECIMAL(18, 4),
    plan_amount DECIMAL(18, 4),
    status INT,
    remark VARCHAR(500),
    create_user VARCHAR(64),
    create_time TIMESTAMP,
    update_time TIMESTAMP
);
CREATE TABLE IF NOT EXISTS pcs_purchase_flower_receive_order (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    receive_no VARCHAR(64),
    receive_date DATE,
    supplier_code VARCHAR(64),
    supplier_name VARCHAR(255),
    plan_id BIGINT,
    total_quantity INT,
    total_amount DECIMAL(18, 4),
    status INT,
    remark VARCHAR(500),
    create_user VARCHAR(64),
    create_time TIMESTAMP,
    update_time TIMESTAMP
);
CREATE TABLE IF NOT EXISTS pcs_purchase_flower_receive_order_item (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    receive_plan_id BIGINT NOT NULL,
    purchase_flower_code VARCHAR(64),
    purchase_flower_name_cn VARCHAR(255),
    purchase_flower_name_en VARCHAR(255),
    type INT,
    type_name VARCHAR(64),
    unit_price DECIMAL(18, 4),
    quality INT,
    use_channel INT,
    use_channel_name VARCHAR(255),
    item_channel_name VARCHAR(255),
    amount DECIMAL(18, 4),
    remark VARCHAR(500)
);
CREATE TABLE IF NOT EXISTS pcs_fpcs_sku (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    sku_code VARCHAR(64) NOT NULL UNIQUE,
    sku_name_cn VARCHAR(255),
    sku_name_en VARCHAR(255),
    sku_type INT NOT NULL,
    unit VARCHAR(32),
    specification VARCHAR(255),
    price DECIMAL(18, 4),
    supplier_code VARCHAR(64),
    wh_code VARCHAR(64),
    valid_from DATE,
    valid_to DATE,
    status INT,
    create_time TIMESTAMP
);
CREATE TABLE IF NOT EXISTS pcs_fpcs_consumable_allot (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    sku_code VARCHAR(64) NOT NULL,
    sku_name_cn VARCHAR(255),
    wh_code VARCHAR(64),
    quantity INT,
    unit_price DECIMAL(18, 4),
    amount DECIMAL(18, 4),
    allot_year INT,
    allot_month VARCHAR(2),
    apply_user VARCHAR(64),
    create_time TIMESTAMP
);
CREATE TABLE IF NOT EXISTS pcs_fpcs_consumable_import_log (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    file_name VARCHAR(255),
    wh_code VARCHAR(64),
    row_count INT,
    success_count INT,
    import_user VARCHAR(64),
    import_time TIMESTAMP,
    remark VARCHAR(500)
);
CREATE TABLE IF NOT EXISTS pcs_fpcs_purchase_order (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    po_no VARCHAR(64),
    wh_code VARCHAR(64),
    delivery_date DATE,
    supplier_code VARCHAR(64),
    channel_code VARCHAR(64),
    status INT,
    total_quantity INT,
    total_amount DECIMAL(18, 4),
    remark VARCHAR(500),
    create_user VARCHAR(64),
    create_time TIMESTAMP,
    accept_user VARCHAR(64),
    accept_time TIMESTAMP
);
CREATE TABLE IF NOT EXISTS pcs_fpcs_purchase_order_line (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    po_id BIGINT NOT NULL,
    sku_code VARCHAR(64) NOT NULL,
    sku_name_cn VARCHAR(255),
    unit VARCHAR(32),
    price DECIMAL(18, 4),
    quantity INT,
    amount DECIMAL(18, 4)
);
CREATE TABLE IF NOT EXISTS pcs_fpcs_actual_purchase (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    actual_date DATE NOT NULL,
    wh_code VARCHAR(64),
    sku_code VARCHAR(64),
    sku_name_cn VARCHAR(255),
    channel_code VARCHAR(64),
    channel_name VARCHAR(255),
    quantity INT,
    unit_price DECIMAL(18, 4),
    amount DECIMAL(18, 4),
    supplier_code VARCHAR(64),
    create_user VARCHAR(64),
    create_time TIMESTAMP
);

-- ===== Stand-in: merchandise system (stubs/com/ixdeto/pegasus/merchandise) =====
CREATE TABLE IF NOT EXISTS mdse_sku (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    sku_code VARCHAR(64) NOT NULL UNIQUE,
    sku_name_cn VARCHAR(255),
    sku_name_en VARCHAR(255),
    category_id BIGINT,
    brand_name_cn VARCHAR(255),
    supplier_id BIGINT,
    sale_price DECIMAL(18, 4),
    cost_price DECIMAL(18, 4),
    product_type INT,
    product_source INT,
    status INT
);
CREATE TABLE IF NOT EXISTS mdse_sku_barcode (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    barcode VARCHAR(64) NOT NULL UNIQUE,
    sku_code VARCHAR(64) NOT NULL,
    supplier_id BIGINT
);
CREATE TABLE IF NOT EXISTS mdse_supplier (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    supplier_code VARCHAR(64),
    supplier_name VARCHAR(255),
    email VARCHAR(255)
);
CREATE TABLE IF NOT EXISTS mdse_sku_product (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    sku_code VARCHAR(64) NOT NULL,
    product_code VARCHAR(64) NOT NULL,
    product_name_cn VARCHAR(255),
    cross_border_flag INT,
    on_shelf INT,
    can_see_sku VARCHAR(8),
    can_sale_sku VARCHAR(8),
    channel_name VARCHAR(255),
    bind_time VARCHAR(32),
    combined INT
);

-- ===== Stand-in: warehouse system (stubs/com/ixdeto/wms) =====
CREATE TABLE IF NOT EXISTS wh_physical_warehouse (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    code VARCHAR(64) NOT NULL UNIQUE,
    name VARCHAR(255)
);
CREATE TABLE IF NOT EXISTS wh_sku_stock (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    sku_code VARCHAR(64) NOT NULL,
    warehouse_code VARCHAR(64) NOT NULL,
    quantity INT NOT NULL DEFAULT 0,
    occupied INT NOT NULL DEFAULT 0,
    UNIQUE (sku_code, warehouse_code)
);
CREATE TABLE IF NOT EXISTS wh_inv_occupy (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    ref_type VARCHAR(32),
    ref_code VARCHAR(64) NOT NULL,
    ref_id BIGINT,
    ref_line_id BIGINT,
    sku_code VARCHAR(64) NOT NULL,
    warehouse_code VARCHAR(64) NOT NULL,
    quantity INT NOT NULL
);
CREATE TABLE IF NOT EXISTS wh_command (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    command_type VARCHAR(16) NOT NULL,
    ref_code VARCHAR(64),
    sku_code VARCHAR(64) NOT NULL,
    warehouse_code VARCHAR(64) NOT NULL,
    quantity INT NOT NULL,
    create_time TIMESTAMP
);
CREATE TABLE IF NOT EXISTS wh_prdc_job_task (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    job_code VARCHAR(64) NOT NULL,
    task_no INT NOT NULL,
    quantity INT,
    finished_quantity INT,
    damaged_quantity INT,
    status INT,
    finish_time TIMESTAMP
);
